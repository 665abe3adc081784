/*
 * Runs a timed verbal fluency challenge in phases, recording audio for 60 seconds in each. The
 * shared view model's phase drives the screen: each phase value observed starts the countdown and
 * the recorder and shows that phase's tip. When the timer ends, onTimeout pauses the recorder and
 * either advances the phase or saves the patient challenge and moves to the next challenge, going
 * to the tips screen in both cases.
 */
package dev.taltatia.ui.challenges

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import dev.taltatia.R
import dev.taltatia.data.model.phases.VerbalFluencyPhase
import dev.taltatia.databinding.FragmentVerbalFluencyBinding
import dev.taltatia.openapi.data.entities.RestChallengeType
import dev.taltatia.ui.ChallengeFragment
import dev.taltatia.utils.audio.Recorder
import java.util.concurrent.TimeUnit

class VerbalFluencyFragment : ChallengeFragment() {
    private lateinit var binding: FragmentVerbalFluencyBinding

    private lateinit var recorder: Recorder
    /**
     * Set on timeout just before the phase or challenge changes, so this screen's observer stops
     * starting new timers and recordings.
     */
    private var lock = false

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentVerbalFluencyBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        patientViewModel.createPatientChallenge(RestChallengeType.VERBAL_FLUENCY)

        // The counter is the ordinal of the current phase, or 0 when no phase is set yet.
        recorder = Recorder(
            activity = requireActivity(),
            context = requireActivity().applicationContext,
            folderName = patientViewModel.patient.value?.externalId.toString(),
            challengeType = RestChallengeType.VERBAL_FLUENCY,
            customCounter = challengeViewModel.verbalFluencyPhase.value?.ordinal ?: 0
        )
        applyPulsatingImage(binding.vfIv)
        val vfTv = binding.vfTv
        challengeViewModel.verbalFluencyPhase.observe(viewLifecycleOwner) {
            // Ignore phase updates once the challenge is leaving this screen
            if (lock) return@observe
            // Each accepted emission restarts the 60-second countdown and the recording; any phase
            // other than the two below still does both but keeps the previous text.
            startTimer(PHASES_DURATION_SECONDS, binding.vfProgressBar)
            recorder.startRecording()
            when (it) {
                VerbalFluencyPhase.PHASE_1 -> {
                    vfTv.text = getString(R.string.tips_verbal_fluency_semantic_1)
                }

                VerbalFluencyPhase.PHASE_2 -> {
                    vfTv.text = getString(R.string.tips_verbal_fluency_semantic_2)
                }

                else -> {}
            }
        }
    }


    companion object {
        private const val PHASES_DURATION_SECONDS = 60L
    }

    override fun onTick(millisUntilFinished: Long) {
        super.onTick(millisUntilFinished)
        Log.d("VERBAL_FLUENCY", "Ticking ${TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished)}")
    }

    override fun onTimeout() {
        super.onTimeout()
        // Paused before the phase check, so a timeout in any phase leaves the recorder paused.
        recorder.pauseRecording()
        when (challengeViewModel.verbalFluencyPhase.value) {
            VerbalFluencyPhase.PHASE_1 -> {
                // lock is set before the phase advances, so the observer ignores the new phase
                // value on this screen.
                lock = true
                challengeViewModel.setChallengeTip(R.string.tips_verbal_fluency_phonemic)
                challengeViewModel.setNextVerbalFluencyPhase()
                navController.navigate(R.id.tipsFragment)
                return
            }

            VerbalFluencyPhase.PHASE_2 -> {
                // The challenge is stored only after the second phase ends.
                patientViewModel.insertPatientChallenge()
                lock = true
                challengeViewModel.setNextChallenge()
                navController.navigate(R.id.tipsFragment)
                return
            }

            else -> return
        }
    }

    /**
     * Stops a recording still running when the screen goes, so the microphone is released.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        recorder.pauseRecording()
    }
}
