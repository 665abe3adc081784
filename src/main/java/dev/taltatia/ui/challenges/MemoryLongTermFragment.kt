/*
 * Runs the long-term memory challenge as a single timed recording step. When the view is ready it
 * registers the challenge with the patient view model, starts a countdown of
 * RECORDING_DURATION_SECONDS over the progress bar and starts an audio recording named after the
 * patient's external id. Either the end of the countdown or the continue button leads to
 * onTimeout, which pauses the recorder, stores the challenge, moves on to the next challenge and
 * opens the tips screen. onDestroyView also pauses the recorder.
 */
package dev.taltatia.ui.challenges

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import dagger.hilt.android.AndroidEntryPoint

import dev.taltatia.R
import dev.taltatia.databinding.FragmentMemoryLongTermBinding
import dev.taltatia.openapi.data.entities.RestChallengeType
import dev.taltatia.ui.ChallengeFragment
import dev.taltatia.utils.audio.Recorder

import java.util.concurrent.TimeUnit

@AndroidEntryPoint(ChallengeFragment::class)
class MemoryLongTermFragment : Hilt_MemoryLongTermFragment() {
    private lateinit var binding: FragmentMemoryLongTermBinding
    private lateinit var recorder: Recorder

    companion object {
        /**
         * In seconds, so 210 seconds gives three and a half minutes of recording.
         */
        private const val RECORDING_DURATION_SECONDS: Long = 210
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = FragmentMemoryLongTermBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Create the challenge
        patientViewModel.createPatientChallenge(challengeType = RestChallengeType.MEMORY_LONG_TERM)

        // The button calls onTimeout directly, so the user can end the challenge before the
        // countdown finishes and get the same result as a timeout.
        binding.mltContinueBtn.setOnClickListener {
            onTimeout()
        }
        // Start countdown timer
        startTimer(RECORDING_DURATION_SECONDS, binding.mltProgressBar)

        // Begin to record
        val sessionName = patientViewModel.patient.value?.externalId.toString()
        recorder = Recorder(
            requireActivity(),
            requireActivity().applicationContext,
            sessionName,
            RestChallengeType.MEMORY_LONG_TERM
        )
        recorder.startRecording()

        applyPulsatingImage(binding.mltStoryIv)
    }

    override fun onTick(millisUntilFinished: Long) {
        super.onTick(millisUntilFinished)
        Log.d(
            "MEMORY_LONG_TERM",
            "Ticking ${TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished)}"
        )
    }

    // When timer is up the challenge is finished, redirect to the next tips fragment
    override fun onTimeout() {
        super.onTimeout()
        recorder.pauseRecording()
        patientViewModel.insertPatientChallenge()
        challengeViewModel.setNextChallenge()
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
