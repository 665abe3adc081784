/*
 * Runs a timed word-recall challenge whose steps follow challengeViewModel.rcsdPhase: a counting
 * pause, a short stop tip, a 60-second free-recall listening window, then cued questions one by
 * one for words not yet said. Three maps link each lowercased target word to a question and a
 * correction, built from parallel string arrays. During free recall, words heard in partial speech
 * results are removed from the maps, and whatever remains becomes the question list. The phase
 * observer starts each step's timer and listening, onTimeout advances phases or counts a missed
 * try, and the partial-result observer judges answers and records them in patientViewModel before
 * moving on.
 */
package dev.taltatia.ui.challenges

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.viewModels
import dev.taltatia.R
import dev.taltatia.data.model.phases.RCSDPhase
import dev.taltatia.databinding.FragmentReenactmentWithDeferredSemanticEncodingBinding
import dev.taltatia.openapi.data.entities.RestChallengeType
import dev.taltatia.openapi.data.entities.RestQAPair
import dev.taltatia.ui.ChallengeFragment
import dev.taltatia.utils.STTSystem
import dev.taltatia.utils.STTViewModel
import java.util.ArrayList
import java.util.concurrent.TimeUnit

class ReenactmentWithDeferredSemanticEncodingFragment : ChallengeFragment() {

    /**
     * Built in onViewCreated with the application context and sttViewModel; its recognised speech
     * comes back through sttViewModel.partial rather than from this object.
     */
    private lateinit var stt: STTSystem

    private val sttViewModel: STTViewModel by viewModels()

    /**
     * Filled once on PHASE_3 from the entries left in the three maps, in first, second, third
     * order; questionIndex indexes it, and reaching its size ends the challenge.
     */
    private val questions = ArrayList<Map.Entry<String, Pair<String, String>>>()
    private var questionIndex = 0
    /**
     * Failed tries on the current question: at 0 the question text is shown, after a failure the
     * correction text is shown, and checkNextQuestion resets it.
     */
    private var correctionAttempts = 0

    private lateinit var tipTw: TextView
    /**
     * Keyed by lowercased word; entries are removed as words are recalled in PHASE_2, so what is
     * left at PHASE_3 is exactly what must be cued.
     */
    private lateinit var firstWords: MutableMap<String, Pair<String, String>>
    private lateinit var secondWords: MutableMap<String, Pair<String, String>>
    private lateinit var thirdWords: MutableMap<String, Pair<String, String>>

    private lateinit var binding: FragmentReenactmentWithDeferredSemanticEncodingBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding =
            FragmentReenactmentWithDeferredSemanticEncodingBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        patientViewModel.createPatientChallenge(RestChallengeType.FCRST_ANSWERS_STT)
        stt = STTSystem(requireActivity().applicationContext, sttViewModel)
        tipTw = binding.rcsdTipTw

        val qs1 =
            resources.getStringArray(R.array.reenactment_with_semantic_encoding_questions_1)
        val qs2 =
            resources.getStringArray(R.array.reenactment_with_semantic_encoding_questions_2)
        val qs3 =
            resources.getStringArray(R.array.reenactment_with_semantic_encoding_questions_3)
        val corrections1 =
            resources.getStringArray(R.array.reenactment_with_semantic_encoding_corrections_1)
        val corrections2 =
            resources.getStringArray(R.array.reenactment_with_semantic_encoding_corrections_2)
        val corrections3 =
            resources.getStringArray(R.array.reenactment_with_semantic_encoding_corrections_3)
        val valzerAliases =
            resources.getStringArray(R.array.reenactment_with_semantic_encoding_words_valzer_aliases)

        // Each word is paired by position with the question and correction at the same index, so
        // each questions and corrections array must be at least as long as its words array or
        // indexing throws; two words that lowercase alike keep only the later pair.
        firstWords = resources
            .getStringArray(R.array.reenactment_with_semantic_encoding_words_1)
            .mapIndexed { i, v -> v.lowercase() to Pair(qs1[i], corrections1[i]) }
            .toMap().toMutableMap()
        secondWords = resources
            .getStringArray(R.array.reenactment_with_semantic_encoding_words_2)
            .mapIndexed { i, v -> v.lowercase() to Pair(qs2[i], corrections2[i]) }
            .toMap().toMutableMap()
        thirdWords = resources
            .getStringArray(R.array.reenactment_with_semantic_encoding_words_3)
            .mapIndexed { i, v -> v.lowercase() to Pair(qs3[i], corrections3[i]) }
            .toMap().toMutableMap()

        // Each phase value starts its own timer, and onTimeout moves to the next phase, which
        // fires this observer again, so the phases chain through the timer.
        challengeViewModel.rcsdPhase.observe(viewLifecycleOwner) { value ->
            when (value) {
                RCSDPhase.PHASE_1 -> {
                    startTimer(COUNTING_DURATION_SECONDS)
                    tipTw.text = getString(R.string.reenactment_with_deferred_semantic_encoding_1)
                }

                RCSDPhase.PHASE_1_1 -> {
                    startTimer(TIP_DURATION_SECONDS)
                    tipTw.text = getString(R.string.reenactment_wirth_deferred_semantic_stop)
                }

                RCSDPhase.PHASE_2 -> {
                    startTimer(STT_DURATION_SECONDS, binding.rcsdProgressBar)
                    tipTw.text = getString(R.string.reenactment_with_deferred_semantic_encoding_2)
                    stt.startListening(STT_DURATION_SECONDS, 12)
                }

                RCSDPhase.PHASE_3 -> {
                    // Words not recalled freely are asked one by one
                    questions.addAll(firstWords.entries)
                    questions.addAll(secondWords.entries)
                    questions.addAll(thirdWords.entries)
                    Log.d("REENACTMENT_WITH_DEFERRED_SEMANTIC_ENCODING_2", questions.toString())

                    // With no words left there is nothing to cue, so the challenge is saved and
                    // the next one opened at once.
                    if (questions.isNotEmpty()) {
                        // questionIndex is still 0 here, so the first remaining word's question is
                        // shown with a 15-second attempt.
                        tipTw.text = questions[questionIndex].value.first
                        startTimer(STT_ATTEMPT_DURATION_SECONDS, binding.rcsdProgressBar)
                        stt.startListening(STT_ATTEMPT_DURATION_SECONDS, 1)
                    } else {
                        patientViewModel.insertPatientChallenge()
                        challengeViewModel.setNextChallenge()
                        navController.navigate(R.id.reenactmentWithDeferredSemanticEncodingRepeatFragment)
                    }
                }

                else -> {}
            }
        }

        // A partial result means different things by phase: in PHASE_2 every spoken word crosses
        // targets off, in PHASE_3 the whole utterance is the answer to the current question.
        sttViewModel.partial.observe(viewLifecycleOwner) { value ->
            Log.d("REENACTMENT_WITH_DEFERRED_SEMANTIC_ENCODING_2", value)
            if (challengeViewModel.rcsdPhase.value == RCSDPhase.PHASE_2) {
                // A partial "A b" lowercases to "a" and "b" and removes those keys from whichever
                // of the three maps hold them.
                for (word in value.split(" ")) {
                    firstWords.remove(word.lowercase())
                    secondWords.remove(word.lowercase())
                    thirdWords.remove(word.lowercase())
                    // Any alias counts as saying the "valzer" entry, which is removed only from
                    // firstWords.
                    if (valzerAliases.contains(word.lowercase())) {
                        firstWords.remove("valzer")
                    }

                    Log.d("Words | 1", firstWords.toString())
                    Log.d("Words | 2", secondWords.toString())
                    Log.d("Words | 3", thirdWords.toString())
                }

                // Once all three maps are empty nothing remains to cue, so the timer and listening
                // stop and the challenge is saved early, skipping PHASE_3.
                if (firstWords.isEmpty() && secondWords.isEmpty() && thirdWords.isEmpty()) {
                    stopTimer()
                    stt.stopListening()
                    patientViewModel.insertPatientChallenge()
                    challengeViewModel.setNextChallenge()
                    navController.navigate(R.id.reenactmentWithDeferredSemanticEncodingRepeatFragment)
                    Log.d("REENACTMENT_WITH_DEFERRED_SEMANTIC_ENCODING_2", "All words have been said!")
                }
            } else if (challengeViewModel.rcsdPhase.value == RCSDPhase.PHASE_3) {
                // Listening stops on the first partial result, so each attempt is judged on that
                // one result.
                stt.stopListening()

                // Correct if any token equals the key ignoring case, or if the key and some token
                // are both in the alias list, which lets any alias answer for any other.
                val correct =
                    value.split(" ").any { v ->
                        (v.equals(questions[questionIndex].key, true))
                                || (questions[questionIndex].key.lowercase() in valzerAliases
                                && v.lowercase() in valzerAliases)
                    }

                Log.d("Phase 3", "Correct $correct")

                if (correct) {
                    // Records the prompt actually shown: the question on the first try, the
                    // correction on a retry.
                    val q = if (correctionAttempts == 0) {
                        questions[questionIndex].value.first
                    } else {
                        questions[questionIndex].value.second
                    }

                    // phases is created on first use so the pair can always be appended.
                    patientViewModel.updatePatientChallengeData {
                        if (it.phases == null) {
                            it.phases = ArrayList()
                        }

                        it.phases!!.add(RestQAPair(q, value))
                    }

                    checkNextQuestion()
                } else {
                    // With MAX_ANSWERS at 2, a first wrong answer raises the count to 1 and shows
                    // the correction with a new 15-second attempt; a second wrong answer reaches
                    // 2, records "correction-attempts-exceeded" and moves on.
                    correctionAttempts += 1
                    if (correctionAttempts == MAX_ANSWERS) {
                        val q = questions[questionIndex].value.second

                        patientViewModel.updatePatientChallengeData {
                            if (it.phases == null) {
                                it.phases = ArrayList()
                            }

                            it.phases!!.add(RestQAPair(q, "correction-attempts-exceeded"))
                        }

                        checkNextQuestion()
                    } else {
                        tipTw.text = questions[questionIndex].value.second
                        startTimer(STT_ATTEMPT_DURATION_SECONDS, binding.rcsdProgressBar)
                        stt.startListening(STT_ATTEMPT_DURATION_SECONDS, 1)
                    }
                }
            }
        }
    }

    override fun onTick(millisUntilFinished: Long) {
        super.onTick(millisUntilFinished)
        Log.d("REENACTMENT_WITH_DEFERRED_SEMANTIC_ENCODING_2", "Ticking ${TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished)}")
    }

    /**
     * Ends whatever the current phase timed: the first three phases simply advance, while in
     * PHASE_3 a timeout counts as a failed try.
     */
    override fun onTimeout() {
        super.onTimeout()
        when (challengeViewModel.rcsdPhase.value) {
            RCSDPhase.PHASE_1 -> {
                challengeViewModel.setNextRCSDPhase()
            }

            RCSDPhase.PHASE_1_1 -> {
                challengeViewModel.setNextRCSDPhase()
            }

            RCSDPhase.PHASE_2 -> {
                stt.stopListening()
                challengeViewModel.setNextRCSDPhase()
            }

            RCSDPhase.PHASE_3 -> {
                stt.stopListening()

                // When every question has already been handled, the challenge is saved and the
                // method returns before questions[questionIndex] is read, which would be out of
                // range.
                if (questionIndex == questions.size) {
                    patientViewModel.insertPatientChallenge()
                    challengeViewModel.setNextChallenge()
                    navController.navigate(R.id.reenactmentWithDeferredSemanticEncodingRepeatFragment)

                    return
                }

                // A timeout counts like a wrong answer: the first shows the correction and
                // retries, the second records "answer-timeout" with the correction as the prompt.
                correctionAttempts += 1
                if (correctionAttempts == MAX_ANSWERS) {
                    val q = questions[questionIndex].value.second

                    patientViewModel.updatePatientChallengeData {
                        if (it.phases == null) {
                            it.phases = ArrayList()
                        }

                        it.phases!!.add(RestQAPair(q, "answer-timeout"))
                    }

                    checkNextQuestion()
                } else {
                    tipTw.text = questions[questionIndex].value.second
                    startTimer(STT_ATTEMPT_DURATION_SECONDS, binding.rcsdProgressBar)
                    stt.startListening(STT_ATTEMPT_DURATION_SECONDS, 1)
                }
            }

            else -> {}
        }
    }

    /**
     * Advances to the next question and resets the try count, then either cues it with a fresh
     * attempt or, past the last one, saves the challenge and navigates on.
     */
    private fun checkNextQuestion() {
        questionIndex++
        correctionAttempts = 0

        if (questionIndex == questions.size) {
            // The attempt timer would otherwise time out later and save the challenge again.
            stopTimer()
            patientViewModel.insertPatientChallenge()
            challengeViewModel.setNextChallenge()
            navController.navigate(R.id.reenactmentWithDeferredSemanticEncodingRepeatFragment)

            return
        }

        tipTw.text = questions[questionIndex].value.first
        startTimer(STT_ATTEMPT_DURATION_SECONDS, binding.rcsdProgressBar)
        stt.startListening(STT_ATTEMPT_DURATION_SECONDS, 1)
    }

    /**
     * Durations are seconds passed to startTimer and stt.startListening; MAX_ANSWERS caps the
     * tries allowed on each cued question.
     */
    companion object {
        private const val COUNTING_DURATION_SECONDS: Long = 20
        private const val TIP_DURATION_SECONDS: Long = 2
        private const val STT_DURATION_SECONDS: Long = 60
        private const val STT_ATTEMPT_DURATION_SECONDS: Long = 15
        private const val MAX_ANSWERS = 2
    }
}
