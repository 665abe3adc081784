/*
 * Runs one phase of the nonverbal inhibition challenge by showing a shapes image for a short
 * countdown while recording audio. The image is loaded with Picasso, and only its success callback
 * starts the IMAGE_DURATION_SECONDS countdown and the recorder. If the load fails, a toast is
 * shown and neither the countdown nor the recorder starts. When the countdown ends, onTimeout
 * pauses the recorder. It then either finishes the challenge after phase two, or moves to the next
 * phase and sends the user to the tips screen.
 */
package dev.taltatia.ui.challenges

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso

import dev.taltatia.R
import dev.taltatia.data.model.phases.NonverbalInhibitionPhase
import dev.taltatia.databinding.FragmentNonverbalInhibitionBinding
import dev.taltatia.openapi.data.entities.RestChallengeType
import dev.taltatia.ui.ChallengeFragment
import dev.taltatia.utils.audio.Recorder

import java.util.concurrent.TimeUnit

class NonverbalInhibitionFragment : ChallengeFragment() {

    private lateinit var binding: FragmentNonverbalInhibitionBinding
    private lateinit var image: ImageView
    private lateinit var startTv: TextView
    private lateinit var recorder: Recorder

    companion object {
        private const val IMAGE_DURATION_SECONDS: Long = 10
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = FragmentNonverbalInhibitionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Create the challenge
        patientViewModel.createPatientChallenge(
            challengeType = RestChallengeType.INHIBITION
        )

        val sessionName = patientViewModel.patient.value?.externalId.toString()
        // The recorder also receives the ordinal of the current inhibition phase, or 0 when the
        // phase value is null.
        recorder = Recorder(
            requireActivity(), requireActivity().applicationContext,
            sessionName,
            RestChallengeType.INHIBITION,
            challengeViewModel.nonverbalInhibitionPhase.value?.ordinal ?: 0
        )

        startTv = view.findViewById(R.id.ni_start_tv)

        image = binding.niObjectIv

        // fit resizes the image to the bounds of the ImageView, centerInside keeps the whole image
        // visible within them, and noFade shows it without a fade-in.
        val request = Picasso.get()
            .load(R.drawable.nonverbal_inhibition_shapes)
            .fit()
            .centerInside()
            .noFade()

        request.into(image, object : Callback {
            override fun onSuccess() {
                startTimer(IMAGE_DURATION_SECONDS, binding.mstProgressBar)
                recorder.startRecording()
            }

            override fun onError(e: Exception) {
                Toast.makeText(
                    requireContext(), "Qualcosa e' andato storto! Contatta un referente!",
                    Toast.LENGTH_SHORT
                ).show()
            }

        })
    }

    /**
     * Only logs the remaining time in whole seconds, truncated, so 9500 ms logs 9.
     */
    override fun onTick(millisUntilFinished: Long) {
        super.onTick(millisUntilFinished)
        Log.d(
            "NONVERBAL_INHIBITION",
            "Ticking ${TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished)}"
        )
    }

    override fun onTimeout() {
        super.onTimeout()
        recorder.pauseRecording()
        // Only phase two ends the challenge. Every other phase, including a null value, moves to
        // the next phase, sets the tip for the second phase and opens the tips screen.
        if (challengeViewModel.nonverbalInhibitionPhase.value == NonverbalInhibitionPhase.PHASE_2) {
            // When PHASE 2 is done the challenge is finished
            patientViewModel.insertPatientChallenge()
            challengeViewModel.setNextChallenge()
            navController.navigate(R.id.tipsFragment)
        } else {
            challengeViewModel.setNextNonverbalInhibitionPhase()
            challengeViewModel.setChallengeTip(R.string.tips_nonverbal_inhibition_2)
            navController.navigate(R.id.tipsFragment)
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
