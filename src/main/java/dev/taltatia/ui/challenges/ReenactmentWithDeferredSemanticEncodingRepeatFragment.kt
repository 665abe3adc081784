/*
 * Runs a timed recall exercise in four phases: a counting phase, a short stop cue, up to sixty
 * seconds of speech recognition, and then one prompt at a time for any words not yet said. Each
 * recognized word that matches one of three loaded word lists is struck off that list. The phase
 * LiveData in challengeViewModel decides the text and which timer starts, and onTimeout moves to
 * the next phase or prompt when a timer ends. The word maps are filled in onViewCreated and shrink
 * as partial results arrive, so the final prompts cover only the words that remain. The challenge
 * is saved and published, and the screen moves to the completed screen, either once every word is
 * said or after the last prompt.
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
import dev.taltatia.ui.ChallengeFragment
import dev.taltatia.utils.STTSystem
import dev.taltatia.utils.STTViewModel
import dev.taltatia.utils.audio.Recorder
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class ReenactmentWithDeferredSemanticEncodingRepeatFragment : ChallengeFragment() {
    private lateinit var binding: FragmentReenactmentWithDeferredSemanticEncodingBinding
    private lateinit var stt: STTSystem
    private val sttViewModel: STTViewModel by viewModels()
    private lateinit var recorder: Recorder
    private lateinit var tipTw: TextView
    /**
     * Position in questions of the prompt on screen during PHASE_3; only onTimeout advances it.
     */
    private var questionIndex = 0
    private val questions = mutableListOf<String>()
    /**
     * Each of these three maps is keyed by a lowercased word, with that word's question as the
     * value; the partial observer removes entries as the words are heard.
     */
    private lateinit var firstWords: MutableMap<String, String>
    private lateinit var secondWords: MutableMap<String, String>
    private lateinit var thirdWords: MutableMap<String, String>

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentReenactmentWithDeferredSemanticEncodingBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        patientViewModel.createPatientChallenge(RestChallengeType.FCRST_RECORDINGS)
        stt = STTSystem(requireActivity().applicationContext, sttViewModel)
        val patientExternalId = patientViewModel.patient.value?.externalId.toString()
        recorder = Recorder(requireActivity(), requireActivity().applicationContext, patientExternalId, RestChallengeType.FCRST_RECORDINGS)
        tipTw = binding.rcsdTipTw
        // Spoken forms that also strike "valzer" from the first list; they are compared as stored,
        // so only lowercase entries can ever match.
        val valzerAliases = resources.getStringArray(R.array.reenactment_with_semantic_encoding_words_valzer_aliases)
        val firstWordsQuestions = resources.getStringArray(R.array.reenactment_with_semantic_encoding_questions_1)
        val secondWordsQuestions = resources.getStringArray(R.array.reenactment_with_semantic_encoding_questions_2)
        // Each question array must be at least as long as its word array, or the pairing below
        // throws; if two words are equal after lowercasing, the later pairing replaces the earlier
        // one.
        val thirdWordsQuestions = resources.getStringArray(R.array.reenactment_with_semantic_encoding_questions_3)
        // Each word is paired with the question at the same position
        firstWords = resources.getStringArray(R.array.reenactment_with_semantic_encoding_words_1)
            .mapIndexed { index, s -> s.lowercase() to firstWordsQuestions[index] }.toMap().toMutableMap()
        secondWords = resources.getStringArray(R.array.reenactment_with_semantic_encoding_words_2)
            .mapIndexed { index, s -> s.lowercase() to secondWordsQuestions[index] }.toMap().toMutableMap()
        thirdWords = resources.getStringArray(R.array.reenactment_with_semantic_encoding_words_3)
            .mapIndexed { index, s -> s.lowercase() to thirdWordsQuestions[index] }.toMap().toMutableMap()
        // Each phase starts its own timer, and onTimeout advances the phase when that timer runs
        // out, so this observer only sets up the phase.
        challengeViewModel.rcsdRepeatPhase.observe(viewLifecycleOwner) {
            when (it) {
                RCSDPhase.PHASE_1 -> {
                    startTimer(COUNTING_DURATION_SECONDS)
                    tipTw.text = getString(R.string.reenactment_with_deferred_semantic_encoding_repeat_1)
                }
                RCSDPhase.PHASE_1_1 -> {
                    startTimer(TIP_DURATION_SECONDS)
                    tipTw.text = getString(R.string.reenactment_wirth_deferred_semantic_stop)
                }
                RCSDPhase.PHASE_2 -> {
                    startTimer(STT_DURATION_SECONDS, binding.rcsdProgressBar)
                    tipTw.text = getString(R.string.reenactment_with_deferred_semantic_encoding_repeat_2)
                    // Listening runs as long as the progress timer, so both end together unless
                    // every word is heard first.
                    stt.startListening(STT_DURATION_SECONDS, 12)
                }
                RCSDPhase.PHASE_3 -> {
                    // Prompts follow list order (first, second, then third list) and include only
                    // words still unsaid when this phase begins.
                    questions.addAll(firstWords.values)
                    questions.addAll(secondWords.values)
                    questions.addAll(thirdWords.values)
                    Log.d("REENACTMENT_WITH_DEFERRED_SEMANTIC_ENCODING_2_REPEAT", questions.toString())
                    // With nothing left to prompt, the challenge is saved and closed at once
                    // instead of starting a prompt timer.
                    if (questions.isNotEmpty()) {
                        tipTw.text = questions[questionIndex]
                        startTimer(STT_ATTEMPT_DURATION_SECONDS, binding.rcsdProgressBar)
                        recorder.startRecording()
                    } else {
                        patientViewModel.insertPatientChallenge()
                        completeChallenges()
                        navController.navigate(R.id.completedFragment)
                    }
                }
                else -> {}
            }
        }

        // Each partial result is split on single spaces, and every piece is lowercased before
        // removal, so matching ignores case; removing a word already gone does nothing, so
        // repeated partial results are harmless.
        sttViewModel.partial.observe(viewLifecycleOwner) { words ->
            words.split(" ").forEach { word ->
                Log.d("REENACTMENT_WITH_DEFERRED_SEMANTIC_ENCODING_2_REPEAT", word)
                firstWords.remove(word.lowercase())
                secondWords.remove(word.lowercase())
                thirdWords.remove(word.lowercase())
                if (word.lowercase() in valzerAliases) {
                    firstWords.remove("valzer")
                }
                Log.d("StWords", firstWords.toString())
                Log.d("NdWords", secondWords.toString())
                Log.d("RdWords", thirdWords.toString())
            }

            // Checked after each partial result; stopping the timer here keeps onTimeout from also
            // advancing the phase and finishing a second time.
            if (firstWords.isEmpty() && secondWords.isEmpty() && thirdWords.isEmpty()) {
                stopTimer()
                stt.stopListening()
                patientViewModel.insertPatientChallenge()
                completeChallenges()
                navController.navigate(R.id.completedFragment)
                Log.d("REENACTMENT_WITH_DEFERRED_SEMANTIC_ENCODING_2_REPEAT", "All words have been said!")
            }
        }
    }

    /**
     * Logs whole seconds left, rounded down: 14500 ms logs 14.
     */
    override fun onTick(millisUntilFinished: Long) {
        super.onTick(millisUntilFinished)
        Log.d("REENACTMENT_WITH_DEFERRED_SEMANTIC_ENCODING_2_REPEAT", "Ticking ${TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished)}")
    }


    override fun onTimeout() {
        super.onTimeout()
        // Outside the four handled phases, a timeout has no effect.
        when (challengeViewModel.rcsdRepeatPhase.value) {
            RCSDPhase.PHASE_1, RCSDPhase.PHASE_1_1 -> {
                challengeViewModel.setNextRCSDRepeatPhase()
            }
            RCSDPhase.PHASE_2 -> {
                stt.stopListening()
                challengeViewModel.setNextRCSDRepeatPhase()
            }
            RCSDPhase.PHASE_3 -> {
                // With three prompts, the index goes 0→1→2 on screen, and the third timeout makes
                // it 3, which equals the size, so the challenge finishes.
                questionIndex++
                recorder.pauseRecording()
                if (questionIndex == questions.size) {
                    patientViewModel.insertPatientChallenge()
                    completeChallenges()
                    navController.navigate(R.id.completedFragment)
                } else {
                    startTimer(STT_ATTEMPT_DURATION_SECONDS, binding.rcsdProgressBar)
                    recorder.startRecording()
                    tipTw.text = questions[questionIndex]
                }
            }
            else -> {}
        }
    }

    /**
     * The reset and publish run in a coroutine on the main thread; both finish paths navigate
     * right after calling this, without waiting for it.
     */
    private fun completeChallenges() {
        MainScope().launch {
            challengeViewModel.reset()
            patientViewModel.publishPatient(requireActivity())
        }
    }

    /**
     * Stops a recording still running when the screen goes, so the microphone is released.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        recorder.pauseRecording()
    }

    companion object {
        /**
         * Durations are in seconds: 20 s to count, 60 s of open recall, 15 s per prompt and a 2 s
         * stop cue.
         */
        private const val COUNTING_DURATION_SECONDS = 20L
        private const val STT_DURATION_SECONDS = 60L
        private const val STT_ATTEMPT_DURATION_SECONDS = 15L
        private const val TIP_DURATION_SECONDS = 2L
    }
}
