/*
 * Runs a two-stage recall challenge over up to three word phases, first by button taps and then by
 * speech. Each phase loads parallel string arrays for words, button prompts, spoken prompts and
 * corrections, all indexed by question. Button taps move through questions 0 to MAX_QUESTIONS, and
 * the last tap switches to speech prompts. Spoken answers come from the speech view model, and
 * timeouts come from the inherited timer callbacks. Both paths share the question and answers
 * counters. After the last question the fragment either asks the view model for the next phase or,
 * in PHASE_3, saves both result sets and navigates on.
 */
package dev.taltatia.ui.challenges

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.GridLayout
import android.widget.TextView
import androidx.core.view.children
import androidx.fragment.app.viewModels
import com.google.android.material.button.MaterialButton
import dev.taltatia.R
import dev.taltatia.data.model.phases.RCSPhase
import dev.taltatia.databinding.FragmentReenactmentWithSemanticEncodingBinding
import dev.taltatia.openapi.data.entities.RestChallengeType
import dev.taltatia.openapi.data.entities.RestQAPair
import dev.taltatia.ui.ChallengeFragment
import dev.taltatia.utils.STTSystem
import dev.taltatia.utils.STTViewModel
import java.util.concurrent.TimeUnit

class ReenactmentWithSemanticEncodingFragment : ChallengeFragment() {

    private lateinit var binding: FragmentReenactmentWithSemanticEncodingBinding
    private lateinit var questionTw: TextView
    private lateinit var wordsGridLayout: GridLayout
    /**
     * Each word is also the expected spoken answer for the question at the same index, so every
     * phase array needs at least MAX_QUESTIONS + 1 entries.
     */
    private lateinit var words: Array<String>
    private lateinit var questions: Array<String>
    private lateinit var questionsRetry: Array<String>
    private lateinit var corrections: Array<String>
    /**
     * Current index into all four phase arrays, from 0 to MAX_QUESTIONS. It is reset to 0 before a
     * phase change, because the phase observer does not reset it.
     */
    private var question = 0
    private val sttViewModel: STTViewModel by viewModels()
    private lateinit var stt: STTSystem
    /**
     * Failed attempts on the current question, counting wrong answers and timeouts together. It is
     * reset whenever the question advances.
     */
    private var answers = 0

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentReenactmentWithSemanticEncodingBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        patientViewModel.updateChallengeStartInstant()

        val context = requireActivity().applicationContext
        stt = STTSystem(context, sttViewModel)

        questionTw = binding.rscQuestionTw
        wordsGridLayout = binding.wordsGridLayout
        // An answer is accepted when both the spoken answer and the expected word are entries of
        // this array, even if they are different entries.
        val valzerAliases = resources.getStringArray(R.array.reenactment_with_semantic_encoding_words_valzer_aliases)

        challengeViewModel.rcsPhase.observe(viewLifecycleOwner) { phase ->
            if (phase != null) {
                // The observer runs again for every new phase, so buttons from the previous phase
                // are cleared first. Otherwise the relabelling loop below would walk more buttons
                // than there are words.
                wordsGridLayout.removeAllViews()
                wordsGridLayout.visibility = View.VISIBLE
                words = resources.getStringArray(phase.wordsResource)
                questions = resources.getStringArray(phase.questionsResource)
                questionsRetry = resources.getStringArray(phase.questionsRetryResource)
                corrections = resources.getStringArray(phase.correctionsResource)

                for (word in words) {
                    val button = MaterialButton(requireContext())
                    button.tag = word
                    button.text = word
                    button.setOnClickListener {
                        // The tapped word is recorded against the prompt shown for the current
                        // question. The prompt is read from the tag, which the relabelling loop
                        // keeps in step with the text.
                        challengeViewModel.setRCSButton(questions[question], button.tag as String)
                        // Tapping on the last question starts the spoken stage from question 0 and
                        // hides the buttons.
                        if (question == MAX_QUESTIONS) {
                            question = 0
                            startQuestioning()
                            wordsGridLayout.visibility = View.INVISIBLE
                        } else {
                            question++
                            questionTw.text = questions[question]
                            // The existing buttons are relabelled in a new random order instead of
                            // being rebuilt. The index stays in range because the grid holds
                            // exactly one button per word.
                            val wordsShuffled = words.toMutableList().shuffled()
                            var index = 0

                            for (wordButton in wordsGridLayout.children) {
                                wordButton.tag = wordsShuffled[index]
                                (wordButton as MaterialButton).text = wordsShuffled[index]
                                index++
                            }
                        }
                    }

                    wordsGridLayout.addView(button)
                }

                questionTw.text = questions[question]
            }
        }

        // Only non-blank partial results are judged. clearData at the end keeps the same text from
        // being judged twice.
        sttViewModel.partial.observe(viewLifecycleOwner) { text ->
            if (text != null) {
                val trimmedText = text.trim()
                if (trimmedText.isNotBlank()) {
                    val answer = trimmedText.lowercase()
                    val correct = words[question].lowercase()

                    // The expected word is words[question]. For example, with question 2 and
                    // words[2] "Apple", a partial of " apple " is trimmed, lowercased and
                    // accepted.
                    if (correct.equals(answer, true) || (answer in valzerAliases && correct in valzerAliases)) {
                        challengeViewModel.setRCSAnswer(questionsRetry[question], answer)
                        answers = 0

                        // After the last spoken answer, listening and the timer stop. In PHASE_3
                        // the results are saved and the app navigates away. Any other phase goes
                        // to the next one, which refills the grid through the phase observer.
                        if (question == MAX_QUESTIONS) {
                            question = 0

                            stopTimer()
                            stt.stopListening()

                            if (challengeViewModel.rcsPhase.value == RCSPhase.PHASE_3) {
                                saveChallengeData()
                                challengeViewModel.setNextChallenge()
                                navController.navigate(R.id.reenactmentWithDeferredSemanticEncodingFragment)
                            } else {
                                challengeViewModel.setNextRCSPhase()
                            }
                        } else {
                            question++
                            startQuestioning()
                        }

                        Log.d("REENACTMENT_WITH_SEMANTIC_ENCODING", "$answer ?= $correct -> next question")
                    } else {
                        // With MAX_ANSWERS at 2, the first two misses raise answers to 1 and then
                        // 2 and replay the correction prompt. The third miss records
                        // "correction-attempts-exceeded" and moves on.
                        if (answers == MAX_ANSWERS) {
                            answers = 0
                            challengeViewModel.setRCSAnswer(questionsRetry[question], "correction-attempts-exceeded")

                            if (question == MAX_QUESTIONS) {
                                question = 0

                                stopTimer()
                                stt.stopListening()

                                if (challengeViewModel.rcsPhase.value == RCSPhase.PHASE_3) {
                                    saveChallengeData()
                                    challengeViewModel.setNextChallenge()
                                    navController.navigate(R.id.reenactmentWithDeferredSemanticEncodingFragment)
                                } else {
                                    challengeViewModel.setNextRCSPhase()
                                }
                            } else {
                                question++
                                startQuestioning()
                            }

                            Log.d("REENACTMENT_WITH_SEMANTIC_ENCODING", "$answer ?= $correct -> next question")
                        } else {
                            // Listening is stopped before it is restarted, so each retry gets a
                            // fresh 10-second window and a matching progress-bar timer.
                            answers++
                            questionTw.text = corrections[question]

                            stt.stopListening()
                            stt.startListening(STT_ATTEMPT_DURATION_SECONDS, 1)
                            startTimer(STT_ATTEMPT_DURATION_SECONDS, binding.rscProgressBar)

                            Log.d("REENACTMENT_WITH_SEMANTIC_ENCODING", "$answer not equals to $correct")
                        }
                    }

                    // Clearing runs for both accepted and rejected answers.
                    sttViewModel.clearData()
                }
            }
        }
    }

    override fun onTick(millisUntilFinished: Long) {
        super.onTick(millisUntilFinished)

        Log.d("REENACTMENT_WITH_SEMANTIC_ENCODING", "Ticking ${TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished)}")
    }

    /**
     * Silence uses the same counter as wrong answers. A mix of misses and timeouts therefore
     * reaches MAX_ANSWERS together, and the result is recorded as "answer-timeout" if a timeout
     * comes last.
     */
    override fun onTimeout() {
        super.onTimeout()

        if (answers == MAX_ANSWERS) {
            answers = 0
            challengeViewModel.setRCSAnswer(questionsRetry[question], "answer-timeout")

            if (question == MAX_QUESTIONS) {
                question = 0

                stopTimer()
                stt.stopListening()

                if (challengeViewModel.rcsPhase.value == RCSPhase.PHASE_3) {
                    saveChallengeData()
                    challengeViewModel.setNextChallenge()
                    navController.navigate(R.id.reenactmentWithDeferredSemanticEncodingFragment)
                } else {
                    challengeViewModel.setNextRCSPhase()
                }
            } else {
                question++
                startQuestioning()
            }
        } else {
            answers++
            questionTw.text = corrections[question]

            stt.stopListening()
            stt.startListening(STT_ATTEMPT_DURATION_SECONDS, 1)
            startTimer(STT_ATTEMPT_DURATION_SECONDS, binding.rscProgressBar)

            Log.d("REENACTMENT_WITH_SEMANTIC_ENCODING", "Didn't say anything, timeout...")
        }
    }

    /**
     * Shows the spoken prompt for the current question and opens a new listening window with its
     * own timer. It expects question to already point at the question to ask.
     */
    private fun startQuestioning() {
        questionTw.text = questionsRetry[question]

        stt.stopListening()
        stt.startListening(STT_ATTEMPT_DURATION_SECONDS, 1)
        startTimer(STT_ATTEMPT_DURATION_SECONDS, binding.rscProgressBar)
    }

    private fun saveChallengeData() {
        // Stores the tap results and the spoken results as two separate challenges, each turning
        // the view model's map entries into question and answer pairs.
        patientViewModel.createAndInsertPatientChallenge(RestChallengeType.FCRST_BUTTONS,
            patientChallengeFunc = {
            }) {
            // If rcsButtons has no value, phases is set to null instead of an empty list.
            it.phases = challengeViewModel.rcsButtons.value?.map { button -> RestQAPair(button.key, button.value) }?.toMutableList()
        }

        patientViewModel.createAndInsertPatientChallenge(RestChallengeType.FCRST_ANSWERS,
            patientChallengeFunc = {
            }) {
            it.phases = challengeViewModel.rcsAnswers.value?.map { answer -> RestQAPair(answer.key, answer.value) }?.toMutableList()
        }
    }

    companion object {
        /**
         * This is the length in seconds of both each listening window and the timer shown on the
         * progress bar.
         */
        private const val STT_ATTEMPT_DURATION_SECONDS = 10L
        private const val MAX_ANSWERS = 2
        /**
         * This is the last question index, not a count, so each phase asks four questions,
         * numbered 0 to 3.
         */
        private const val MAX_QUESTIONS = 3
    }
}
