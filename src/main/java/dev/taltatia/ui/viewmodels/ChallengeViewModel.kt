/*
 * Holds the state of one challenge session as LiveData for the UI to observe. Each private
 * MutableLiveData is written only by this class's methods and read through its public LiveData
 * twin. The state covers the current challenge and its tip, the temporal orientation answers, a
 * phase cursor per challenge, per-phase answers and image lists for the three binding tasks, and
 * per-question RCS maps. Phase cursors move forward only through each enum's getNext. reset() puts
 * every field back to its starting value so a new session can begin.
 */
package dev.taltatia.ui.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import dev.taltatia.data.model.ChallengeType
import dev.taltatia.data.model.phases.ComprehensionOfMetaphorsPhase
import dev.taltatia.data.model.phases.MemoryBindingPerceptionPhase
import dev.taltatia.data.model.phases.MemoryBindingShapeColorPhase
import dev.taltatia.data.model.phases.MemoryBindingShapePhase
import dev.taltatia.data.model.phases.MemoryShortTermPhase
import dev.taltatia.data.model.phases.NonverbalInhibitionPhase
import dev.taltatia.data.model.phases.ObjectNamingPhase
import dev.taltatia.data.model.phases.RCSDPhase
import dev.taltatia.data.model.phases.RCSPhase
import dev.taltatia.data.model.phases.VerbalFluencyPhase
import dev.taltatia.data.repositories.PatientRepository
import dev.taltatia.utils.Season
import java.time.DayOfWeek
import java.time.Month
import java.util.EnumMap
import javax.inject.Inject

@HiltViewModel
class ChallengeViewModel @Inject constructor(private val patientRepository: PatientRepository) : ViewModel() {
    /**
     * Null means no challenge has been chosen yet; getCurrChallenge then reports level 1 without
     * storing it.
     */
    private val _challenge = MutableLiveData<ChallengeType?>()
    val challenge: LiveData<ChallengeType?> = _challenge

    /**
     * Set from the new challenge's tipsResource in setNextChallenge, or replaced directly through
     * setChallengeTip.
     */
    private val _challengeTip = MutableLiveData<Int?>()
    val challengeTip: LiveData<Int?> = _challengeTip

    // Challenge phases data
    private val _temporalOrientationDayOfWeek = MutableLiveData<DayOfWeek?>()
    /**
     * The five temporal orientation answers start as null, are filled only by their setters, and
     * go back to null in reset().
     */
    val temporalOrientationDayOfWeek: LiveData<DayOfWeek?> = _temporalOrientationDayOfWeek
    private val _temporalOrientationMonth = MutableLiveData<Month?>()
    val temporalOrientationMonth: LiveData<Month?> = _temporalOrientationMonth
    private val _temporalOrientationSeason = MutableLiveData<Season?>()
    val temporalOrientationSeason: LiveData<Season?> = _temporalOrientationSeason
    private val _temporalOrientationDayOfMonth = MutableLiveData<Int?>()
    val temporalOrientationDayOfMonth: LiveData<Int?> = _temporalOrientationDayOfMonth
    private val _temporalOrientationYear = MutableLiveData<Int?>()
    val temporalOrientationYear: LiveData<Int?> = _temporalOrientationYear
    /**
     * Phase cursors start at PHASE_1. If one ever becomes null, its setNext method skips the let
     * and leaves it null until reset().
     */
    private val _memoryShortTermPhase = MutableLiveData<MemoryShortTermPhase?>(MemoryShortTermPhase.PHASE_1)
    val memoryShortTermPhase: LiveData<MemoryShortTermPhase?> = _memoryShortTermPhase
    /**
     * Answers are keyed by phase, and a phase with no entry has not been answered. EnumMap keeps
     * the keys in enum declaration order.
     */
    private val _memoryBindingPerception = MutableLiveData<EnumMap<MemoryBindingPerceptionPhase, Boolean>?>(EnumMap<MemoryBindingPerceptionPhase, Boolean>(MemoryBindingPerceptionPhase::class.java))
    val memoryBindingPerception: LiveData<EnumMap<MemoryBindingPerceptionPhase, Boolean>?> = _memoryBindingPerception
    /**
     * Per-phase image lists for the same task, kept separate from the yes/no answers.
     */
    private val _memoryBindingPerceptionImages = MutableLiveData<EnumMap<MemoryBindingPerceptionPhase, List<String>>?>(EnumMap<MemoryBindingPerceptionPhase, List<String>>(MemoryBindingPerceptionPhase::class.java))
    val memoryBindingPerceptionImages: LiveData<EnumMap<MemoryBindingPerceptionPhase, List<String>>?> = _memoryBindingPerceptionImages
    private val _memoryBindingPerceptionPhase = MutableLiveData<MemoryBindingPerceptionPhase?>(MemoryBindingPerceptionPhase.PHASE_1)
    val memoryBindingPerceptionPhase: LiveData<MemoryBindingPerceptionPhase?> = _memoryBindingPerceptionPhase
    private val _memoryBindingShape = MutableLiveData<EnumMap<MemoryBindingShapePhase, Boolean>?>(EnumMap<MemoryBindingShapePhase, Boolean>(MemoryBindingShapePhase::class.java))
    val memoryBindingShape: LiveData<EnumMap<MemoryBindingShapePhase, Boolean>?> = _memoryBindingShape
    private val _memoryBindingShapeImages = MutableLiveData<EnumMap<MemoryBindingShapePhase, List<String>>?>(EnumMap<MemoryBindingShapePhase, List<String>>(MemoryBindingShapePhase::class.java))
    val memoryBindingShapeImages: LiveData<EnumMap<MemoryBindingShapePhase, List<String>>?> = _memoryBindingShapeImages
    private val _memoryBindingShapePhase = MutableLiveData<MemoryBindingShapePhase?>(MemoryBindingShapePhase.PHASE_1)
    val memoryBindingShapePhase: LiveData<MemoryBindingShapePhase?> = _memoryBindingShapePhase
    private val _memoryBindingShapeColor = MutableLiveData<EnumMap<MemoryBindingShapeColorPhase, Boolean>?>(EnumMap<MemoryBindingShapeColorPhase, Boolean>(MemoryBindingShapeColorPhase::class.java))
    val memoryBindingShapeColor: LiveData<EnumMap<MemoryBindingShapeColorPhase, Boolean>?> = _memoryBindingShapeColor
    private val _memoryBindingShapeColorImages = MutableLiveData<EnumMap<MemoryBindingShapeColorPhase, List<String>>?>(EnumMap<MemoryBindingShapeColorPhase, List<String>>(MemoryBindingShapeColorPhase::class.java))
    val memoryBindingShapeColorImages: LiveData<EnumMap<MemoryBindingShapeColorPhase, List<String>>?> = _memoryBindingShapeColorImages
    private val _memoryBindingShapeColorPhase = MutableLiveData<MemoryBindingShapeColorPhase?>(MemoryBindingShapeColorPhase.PHASE_1)
    val memoryBindingShapeColorPhase: LiveData<MemoryBindingShapeColorPhase?> = _memoryBindingShapeColorPhase
    private val _verbalFluencyPhase = MutableLiveData<VerbalFluencyPhase?>(VerbalFluencyPhase.PHASE_1)
    val verbalFluencyPhase: LiveData<VerbalFluencyPhase?> = _verbalFluencyPhase
    private val _comprehensionOfMetaphorsPhase = MutableLiveData<ComprehensionOfMetaphorsPhase?>(ComprehensionOfMetaphorsPhase.PHASE_1)
    val comprehensionOfMetaphorsPhase: LiveData<ComprehensionOfMetaphorsPhase?> = _comprehensionOfMetaphorsPhase
    private val _objectNamingPhase = MutableLiveData<ObjectNamingPhase?>(ObjectNamingPhase.PHASE_1)
    val objectNamingPhase: LiveData<ObjectNamingPhase?> = _objectNamingPhase
    private val _nonverbalInhibitionPhase = MutableLiveData<NonverbalInhibitionPhase?>(NonverbalInhibitionPhase.PHASE_1)
    val nonverbalInhibitionPhase: LiveData<NonverbalInhibitionPhase?> = _nonverbalInhibitionPhase


    // RCSPhase
    private val _rcsPhase = MutableLiveData<RCSPhase?>(RCSPhase.PHASE_1)
    /**
     * Cursor for the RCS challenge, advanced only by setNextRCSPhase.
     */
    val rcsPhase: LiveData<RCSPhase?> = _rcsPhase

    /**
     * rcsdPhase and rcsdRepeatPhase share the RCSDPhase enum but move independently, so advancing
     * one never moves the other.
     */
    private val _rcsdPhase = MutableLiveData<RCSDPhase?>(RCSDPhase.PHASE_1)
    val rcsdPhase: LiveData<RCSDPhase?> = _rcsdPhase

    private val _rcsdRepeatPhase = MutableLiveData<RCSDPhase?>(RCSDPhase.PHASE_1)
    val rcsdRepeatPhase: LiveData<RCSDPhase?> = _rcsdRepeatPhase

    /**
     * Keyed by question text, holding the button chosen for that question; a repeated question
     * overwrites its earlier entry.
     */
    private val _rcsButtons = MutableLiveData<MutableMap<String, String>?>(mutableMapOf())
    val rcsButtons: LiveData<MutableMap<String, String>?> = _rcsButtons

    /**
     * Keyed by question text, holding the answer given for that question; a repeated question
     * overwrites its earlier entry.
     */
    private val _rcsAnswers = MutableLiveData<MutableMap<String, String>?>(mutableMapOf())
    val rcsAnswers: LiveData<MutableMap<String, String>?> = _rcsAnswers

    /**
     * Uses setValue, so the reset is visible at once and must run on the main thread. Maps are
     * replaced with new empty instances rather than cleared, so any map a screen kept from before
     * is left untouched.
     */
    fun reset() {
        _challenge.value = null
        _challengeTip.value = null
        _memoryShortTermPhase.value = MemoryShortTermPhase.PHASE_1
        _memoryBindingPerceptionPhase.value = MemoryBindingPerceptionPhase.PHASE_1
        _memoryBindingShapePhase.value = MemoryBindingShapePhase.PHASE_1
        _memoryBindingShapeColorPhase.value = MemoryBindingShapeColorPhase.PHASE_1
        _verbalFluencyPhase.value = VerbalFluencyPhase.PHASE_1
        _comprehensionOfMetaphorsPhase.value = ComprehensionOfMetaphorsPhase.PHASE_1
        _objectNamingPhase.value = ObjectNamingPhase.PHASE_1
        _nonverbalInhibitionPhase.value = NonverbalInhibitionPhase.PHASE_1
        _rcsPhase.value = RCSPhase.PHASE_1
        _rcsdPhase.value = RCSDPhase.PHASE_1
        _rcsdRepeatPhase.value = RCSDPhase.PHASE_1
        _temporalOrientationDayOfWeek.value = null
        _temporalOrientationMonth.value = null
        _temporalOrientationSeason.value = null
        _temporalOrientationDayOfMonth.value = null
        _temporalOrientationYear.value = null
        _memoryBindingPerception.value = EnumMap(MemoryBindingPerceptionPhase::class.java)
        _memoryBindingPerceptionImages.value = EnumMap(MemoryBindingPerceptionPhase::class.java)
        _memoryBindingShape.value = EnumMap(MemoryBindingShapePhase::class.java)
        _memoryBindingShapeImages.value = EnumMap(MemoryBindingShapePhase::class.java)
        _memoryBindingShapeColor.value = EnumMap(MemoryBindingShapeColorPhase::class.java)
        _memoryBindingShapeColorImages.value = EnumMap(MemoryBindingShapeColorPhase::class.java)
        _rcsButtons.value = mutableMapOf()
        _rcsAnswers.value = mutableMapOf()
    }

    fun setTemporalOrientationDay(dayOfWeek: DayOfWeek) {
        _temporalOrientationDayOfWeek.value = dayOfWeek
    }

    fun setTemporalOrientationMonth(month: Month) {
        _temporalOrientationMonth.value = month
    }

    fun setTemporalOrientationSeason(season: Season) {
        _temporalOrientationSeason.value = season
    }

    /**
     * Stores the day of the month as given; no range check is made here.
     */
    fun setTemporalOrientationDate(date: Int) {
        _temporalOrientationDayOfMonth.value = date
    }

    fun setTemporalOrientationYear(year: Int) {
        _temporalOrientationYear.value = year
    }

    fun setMemoryShortTermPhase(state: MemoryShortTermPhase) {
        _memoryShortTermPhase.value = state
    }

    fun setMemoryBindingPerceptionAnswer(
        state: MemoryBindingPerceptionPhase,
        answer: Boolean
    ) {
        // Takes the current map, or a new one if it is null, and changes it in place before
        // posting that same instance. Calling (PHASE_1, true) and then (PHASE_1, false) leaves
        // PHASE_1 mapped to false. Several posts before the main thread runs dispatch only the
        // last one, but all of them share the one map, so no answer is lost.
        val value = _memoryBindingPerception.value ?: EnumMap(MemoryBindingPerceptionPhase::class.java)
        value[state] = answer
        _memoryBindingPerception.postValue(value)
    }

    /**
     * Stores the images shown for the phase, not a yes/no answer.
     */
    fun setMemoryBindingPerceptionImages(
        state: MemoryBindingPerceptionPhase,
        images: List<String>
    ) {
        // Same in-place update as the answer map: a second call for the same phase replaces its
        // list rather than appending to it.
        val value = _memoryBindingPerceptionImages.value ?: EnumMap(MemoryBindingPerceptionPhase::class.java)
        value[state] = images
        _memoryBindingPerceptionImages.postValue(value)
    }

    fun setNextMemoryBindingPerceptionPhase() {
        // Reads the current phase through the public LiveData, which shares the same value, and
        // stores whatever getNext returns for it.
        _memoryBindingPerceptionPhase.value = memoryBindingPerceptionPhase.value?.let { MemoryBindingPerceptionPhase.getNext(it) }
    }

    fun setMemoryBindingShapeAnswer(state: MemoryBindingShapePhase, answer: Boolean) {
        // Same in-place update and post pattern as the perception answers, here keyed by
        // MemoryBindingShapePhase.
        val value = _memoryBindingShape.value ?: EnumMap(MemoryBindingShapePhase::class.java)
        value[state] = answer
        _memoryBindingShape.postValue(value)
    }

    fun setMemoryBindingShapeImages(state: MemoryBindingShapePhase, images: List<String>) {
        // Stores the image list for one shape phase, replacing any list already stored for that
        // phase.
        val value = _memoryBindingShapeImages.value ?: EnumMap(MemoryBindingShapePhase::class.java)
        value[state] = images
        _memoryBindingShapeImages.postValue(value)
    }

    fun setNextMemoryBindingShapePhase() {
        // Advances the shape-task cursor one step through MemoryBindingShapePhase.getNext.
        _memoryBindingShapePhase.value = memoryBindingShapePhase.value?.let { MemoryBindingShapePhase.getNext(it) }
    }

    fun setMemoryBindingShapeColorAnswer(
        state: MemoryBindingShapeColorPhase,
        answer: Boolean
    ) {
        // Same pattern as the other answer maps, keyed by MemoryBindingShapeColorPhase.
        val value = _memoryBindingShapeColor.value ?: EnumMap(MemoryBindingShapeColorPhase::class.java)
        value[state] = answer
        _memoryBindingShapeColor.postValue(value)
    }

    fun setMemoryBindingShapeColorImages(
        state: MemoryBindingShapeColorPhase,
        images: List<String>
    ) {
        // Stores the image list for one shape-color phase, replacing any earlier list for that
        // phase.
        val value = _memoryBindingShapeColorImages.value ?: EnumMap(MemoryBindingShapeColorPhase::class.java)
        value[state] = images
        _memoryBindingShapeColorImages.postValue(value)
    }

    fun setNextMemoryBindingShapeColorPhase() {
        // Advances the shape-color cursor through its own enum, separate from the shape-only
        // cursor.
        _memoryBindingShapeColorPhase.value = memoryBindingShapeColorPhase.value?.let { MemoryBindingShapeColorPhase.getNext(it) }
    }

    fun setNextVerbalFluencyPhase() {
        // Each of the following setNext methods advances one cursor with its enum's getNext and
        // changes no other state.
        _verbalFluencyPhase.value = verbalFluencyPhase.value?.let { VerbalFluencyPhase.getNext(it) }
    }

    fun setNextComprehensionOfMetaphorsPhase() {
        _comprehensionOfMetaphorsPhase.value = comprehensionOfMetaphorsPhase.value?.let { ComprehensionOfMetaphorsPhase.getNext(it) }
    }

    fun setNextObjectNamingPhase() {
        _objectNamingPhase.value = objectNamingPhase.value?.let { ObjectNamingPhase.getNext(it) }
    }

    fun setNextNonverbalInhibitionPhase() {
        _nonverbalInhibitionPhase.value = nonverbalInhibitionPhase.value?.let { NonverbalInhibitionPhase.getNext(it) }
    }

    fun setNextRCSPhase() {
        _rcsPhase.value = rcsPhase.value?.let { RCSPhase.getNext(it) }
    }

    fun setNextRCSDPhase() {
        _rcsdPhase.value = rcsdPhase.value?.let { RCSDPhase.getNext(it) }
    }

    fun setNextRCSDRepeatPhase() {
        // Advances the repeat cursor with RCSDPhase.getNext, leaving rcsdPhase where it is.
        _rcsdRepeatPhase.value = rcsdRepeatPhase.value?.let { RCSDPhase.getNext(it) }
    }

    fun setRCSButton(question: String, button: String) {
        // Creates the map if it is null, then updates it in place and posts the same instance, as
        // the binding setters do.
        val value = _rcsButtons.value ?: mutableMapOf()
        value[question] = button
        _rcsButtons.postValue(value)
    }

    fun setRCSAnswer(question: String, answer: String) {
        // Uses the same pattern as setRCSButton, kept in a separate map so buttons and answers can
        // be read on their own.
        val value = _rcsAnswers.value ?: mutableMapOf()
        value[question] = answer
        _rcsAnswers.postValue(value)
    }

    fun getCurrChallenge(): ChallengeType {
        // A read-only fallback: when no challenge is set, this returns level 1 but leaves the
        // stored challenge null.
        return challenge.value ?: ChallengeType.getLevel(1)
    }

    fun setNextChallenge() {
        // The current value, which may be null, is passed to getNextLevel, which picks the
        // following level.
        _challenge.value = ChallengeType.getNextLevel(challenge.value)
        // setValue has already updated the challenge above, so this reads the tip of the new
        // challenge. The !! throws if getNextLevel returned null.
        _challengeTip.value = challenge.value!!.tipsResource
    }

    /**
     * Replaces whatever tip setNextChallenge stored. The next setNextChallenge call overwrites
     * this value in turn.
     */
    fun setChallengeTip(resource: Int) {
        _challengeTip.value = resource
    }
}
