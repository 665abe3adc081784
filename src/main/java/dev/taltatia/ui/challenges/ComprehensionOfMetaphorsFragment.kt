/*
 * Runs a two-step metaphor quiz for a patient: it registers a challenge of type
 * COMPREHENSION_OF_METAPHORS, then reacts to the observed ComprehensionOfMetaphorsPhase. Each
 * phase shows one question and puts shuffled answers on the buttons of comAnswersLayout. A click
 * stores the question and chosen answer as a RestQAPair in the challenge data. In PHASE_1 the
 * click then advances the phase, while in PHASE_2 it saves the challenge, moves to the next
 * challenge and opens tipsFragment.
 */
package dev.taltatia.ui.challenges

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.view.children
import dev.taltatia.R
import dev.taltatia.data.model.phases.ComprehensionOfMetaphorsPhase
import dev.taltatia.databinding.FragmentComprehensionOfMetaphorsBinding
import dev.taltatia.openapi.data.entities.RestChallengeType
import dev.taltatia.openapi.data.entities.RestQAPair
import dev.taltatia.ui.ChallengeFragment

class ComprehensionOfMetaphorsFragment : ChallengeFragment() {

    /**
     * Set in onCreateView, so onViewCreated can rely on it being initialized.
     */
    private lateinit var binding: FragmentComprehensionOfMetaphorsBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentComprehensionOfMetaphorsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Called before the phase observer is registered, so every answer click below updates data
        // after this call.
        patientViewModel.createPatientChallenge(RestChallengeType.COMPREHENSION_OF_METAPHORS)

        val comPhraseTv = binding.comPhraseTv
        val comAnswersLayout = binding.comAnswersLayout

        challengeViewModel.comprehensionOfMetaphorsPhase.observe(viewLifecycleOwner) {
            when (it) {
                ComprehensionOfMetaphorsPhase.PHASE_1 -> {
                    val comAnswers = resources.getStringArray(R.array.comprehension_of_metaphors_answers_1).apply {
                        // Shuffling in place changes which button gets which answer each time a
                        // phase is shown.
                        shuffle()
                    }

                    comPhraseTv.text = getString(R.string.comprehension_of_metaphors_question_1)

                    // Each child is paired with the answer at the same index, so every child must
                    // be a Button and there must be at least as many answers as children.
                    comAnswersLayout.children.forEachIndexed { index, childView ->
                        (childView as Button).apply {
                            // The format receives the 1-based position, so the third button gets
                            // 3.
                            text = String.format(comAnswers[index], index + 1)
                            setOnClickListener { answerView ->
                                patientViewModel.updatePatientChallengeData {
                                    // The list is created on the first answer, so that answer is
                                    // not dropped by the safe call below.
                                    if (it.phases == null) {
                                        it.phases = mutableListOf()
                                    }

                                    it.phases?.add(
                                        RestQAPair(
                                            comPhraseTv.text.toString(),
                                            (answerView as TextView).text.toString()
                                        )
                                    )
                                }

                                // When the phase becomes PHASE_2, that branch replaces these
                                // listeners on the same buttons.
                                challengeViewModel.setNextComprehensionOfMetaphorsPhase()
                            }
                        }
                    }
                }
                ComprehensionOfMetaphorsPhase.PHASE_2 -> {
                    val comAnswers = resources.getStringArray(R.array.comprehension_of_metaphors_answers_2).apply {
                        shuffle()
                    }

                    comPhraseTv.text = getString(R.string.comprehension_of_metaphors_question_2)

                    comAnswersLayout.children.forEachIndexed { index, childView ->
                        (childView as Button).apply {
                            text = String.format(comAnswers[index], index + 1)
                            setOnClickListener { answerView ->
                                patientViewModel.updatePatientChallengeData {
                                    if (it.phases == null) {
                                        it.phases = mutableListOf()
                                    }

                                    it.phases?.add(
                                        RestQAPair(
                                            comPhraseTv.text.toString(),
                                            (answerView as TextView).text.toString()
                                        )
                                    )
                                }

                                // Saved only after the second pair is added, so the stored
                                // challenge holds both answers.
                                patientViewModel.insertPatientChallenge()

                                challengeViewModel.setNextChallenge()
                                navController.navigate(R.id.tipsFragment)
                            }
                        }
                    }
                }
                else -> {}
            }
        }
    }

}
