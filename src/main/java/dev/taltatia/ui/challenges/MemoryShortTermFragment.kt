/*
 * Runs the short-term memory challenge in three phases, driven by the phase value held in the
 * challenge view model. The fragment observes that value, and for each phase it restarts the
 * countdown and switches between the story text and the pulsating image. Phase one shows the text
 * for reading, phase two shows the image and starts recording, and phase three shows the text
 * again and pauses recording. handleTimeout is reached from the countdown or the continue button.
 * It moves phase one to two, moves phase two to three by way of the tips screen, and ends the
 * challenge after phase three.
 */
package dev.taltatia.ui.challenges

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import dagger.hilt.android.AndroidEntryPoint

import dev.taltatia.R
import dev.taltatia.data.model.phases.MemoryShortTermPhase
import dev.taltatia.databinding.FragmentMemoryShortTermBinding
import dev.taltatia.openapi.data.entities.RestChallengeType
import dev.taltatia.ui.ChallengeFragment
import dev.taltatia.utils.audio.Recorder

import java.util.concurrent.TimeUnit

@AndroidEntryPoint(ChallengeFragment::class)
class MemoryShortTermFragment : Hilt_MemoryShortTermFragment() {
    private lateinit var binding: FragmentMemoryShortTermBinding
    private lateinit var recorder: Recorder

    companion object {
        /**
         * Phases one and three each last 90 seconds and phase two records for 210, so a full run
         * takes 390 seconds of countdown.
         */
        private const val READING_DURATION_SECONDS: Long = 90
        private const val RECORDING_DURATION_SECONDS: Long = 210
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = FragmentMemoryShortTermBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        patientViewModel.createPatientChallenge(
            challengeType = RestChallengeType.MEMORY_SHORT_TERM
        )

        val sessionName = patientViewModel.patient.value?.externalId.toString()
        // The recorder is created here but only started when phase two begins, so reading time is
        // not recorded.
        recorder = Recorder(
            requireActivity(),
            requireActivity().applicationContext,
            sessionName,
            RestChallengeType.MEMORY_SHORT_TERM
        )

        val mstStoryTw = binding.mstStoryTw

        val mstStoryIv = binding.mstStoryIv

        val mstStoryLabel = binding.mstStoryLabel

        val mstContinueBtn = binding.mstContinueBtn
        mstContinueBtn.setOnClickListener {
            handleTimeout()
        }

        // Set the UI
        challengeViewModel.memoryShortTermPhase.observe(
            viewLifecycleOwner
        ) { phase ->
            // PHASE I - SHOW THE STORY TEXT AND START THE READING TIMER
            if (phase == MemoryShortTermPhase.PHASE_1) {
                // Cronometer and text for reading
                startTimer(READING_DURATION_SECONDS, binding.mstProgressBar)

                mstStoryTw.visibility = View.VISIBLE

                mstStoryIv.visibility = View.INVISIBLE
                mstStoryLabel.visibility = View.INVISIBLE
                // PHASE II - SHOW THE IMAGE AND START RECORDING
            } else if (phase == MemoryShortTermPhase.PHASE_2) {
                startTimer(RECORDING_DURATION_SECONDS, binding.mstProgressBar)

                mstStoryTw.visibility = View.INVISIBLE

                mstStoryIv.visibility = View.VISIBLE
                mstStoryLabel.visibility = View.VISIBLE
                applyPulsatingImage(mstStoryIv)
                recorder.startRecording()

                // PHASE III - SHOW THE STORY TEXT AGAIN AND PAUSE RECORDING
            } else if (phase == MemoryShortTermPhase.PHASE_3) {
                startTimer(READING_DURATION_SECONDS, binding.mstProgressBar)

                mstStoryTw.visibility = View.VISIBLE

                mstStoryIv.visibility = View.INVISIBLE
                mstStoryLabel.visibility = View.INVISIBLE
                recorder.pauseRecording()
            }
        }
    }

    override fun onTick(millisUntilFinished: Long) {
        super.onTick(millisUntilFinished)
        Log.d(
            "MEMORY_SHORT_TERM",
            "Ticking ${TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished)}"
        )
    }

    // When timer is up the reading is finished
    // Go to the next phase if any otherwise redirect to the tips fragment
    override fun onTimeout() {
        super.onTimeout()
        handleTimeout()
    }

    /**
     * Decides what ends the current phase from the stored phase value; any other value, including
     * null, does nothing.
     */
    fun handleTimeout() {
        when (challengeViewModel.memoryShortTermPhase.value) {
            MemoryShortTermPhase.PHASE_1 -> {
                // Only the phase changes here; the observer then starts the recording timer and
                // shows the image.
                challengeViewModel.setMemoryShortTermPhase(MemoryShortTermPhase.PHASE_2)
            }

            MemoryShortTermPhase.PHASE_2 -> {
                handlePhaseTwo()
            }

            MemoryShortTermPhase.PHASE_3 -> {
                patientViewModel.insertPatientChallenge()
                challengeViewModel.setNextChallenge()
                navController.navigate(R.id.tipsFragment)
            }

            else -> {}
        }
    }

    // Show a tip before PHASE 3
    fun handlePhaseTwo() {
        // The phase is set to three before navigating, so when this fragment is shown again its
        // observer starts in phase three with the reading timer.
        challengeViewModel.setChallengeTip(R.string.tips_memory_short_term_2)
        challengeViewModel.setMemoryShortTermPhase(MemoryShortTermPhase.PHASE_3)
        navController.navigate(R.id.tipsFragment)
    }

    /**
     * Stops a recording still running when the screen goes, so the microphone is released.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        recorder.pauseRecording()
    }
}
