/*
 * Runs the object-naming challenge, in which each phase shows a picture and records the patient's
 * spoken answer while a six-second countdown runs. The phase LiveData drives a loop. A new phase
 * loads its image, a successful load starts the timer and the recorder, and the timeout pauses
 * recording. The timeout then either advances the phase, which fires the observer again, or after
 * PHASE_6 stores the challenge and opens the tips screen. The recorder is built in onViewCreated
 * before observing starts, because the image callback, the timeout and view teardown all use it.
 */
package dev.taltatia.ui.challenges

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Toast

import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso

import dev.taltatia.R
import dev.taltatia.data.model.phases.ObjectNamingPhase
import dev.taltatia.databinding.FragmentObjectNamingBinding
import dev.taltatia.openapi.data.entities.RestChallengeType
import dev.taltatia.ui.ChallengeFragment
import dev.taltatia.utils.audio.Recorder

import java.util.concurrent.TimeUnit

class ObjectNamingFragment : ChallengeFragment() {

    private lateinit var binding: FragmentObjectNamingBinding
    private lateinit var image: ImageView
    private lateinit var recorder: Recorder

    companion object {
        /**
         * Seconds each picture stays on screen, passed to startTimer for every phase.
         */
        private const val IMAGE_DURATION_SECONDS: Long = 6
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentObjectNamingBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        patientViewModel.createPatientChallenge(RestChallengeType.OBJECT_NAMING)

        recorder = Recorder(
            requireActivity(),
            requireActivity().applicationContext,
            patientViewModel.patient.value?.externalId.toString(),
            RestChallengeType.OBJECT_NAMING
        )

        image = binding.onObjectIv

        // Bound to viewLifecycleOwner, so updates stop once the view is destroyed.
        challengeViewModel.objectNamingPhase.observe(viewLifecycleOwner) { phase: ObjectNamingPhase? ->
            if (phase == null) return@observe
            // show the image

            Picasso.get().load(phase.imageResource).fit().centerInside().noFade()
                .into(image, object : Callback {
                    // Timer and recording start only after the image is drawn, so the countdown
                    // begins when the patient can see the picture.
                    override fun onSuccess() {
                        // start the timer
                        startTimer(IMAGE_DURATION_SECONDS, binding.onProgressBar)
                        recorder.startRecording()
                    }

                    // On a failed load neither timer nor recorder starts, so the phase never
                    // advances by itself.
                    override fun onError(ex: Exception) {
                        Toast.makeText(
                            requireContext(),
                            "Qualcosa e' andato storto! Contatta un referente!",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                })
        }
    }

    override fun onTick(millisUntilFinished: Long) {
        super.onTick(millisUntilFinished)
        Log.d("OBJECT_NAMING", "Ticking ${TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished)}")
    }

    override fun onTimeout() {
        super.onTimeout()
        recorder.pauseRecording()
        // Recording is paused before this branch, so the last answer is closed before the
        // challenge is stored and the screen changes.
        if (challengeViewModel.objectNamingPhase.value == ObjectNamingPhase.PHASE_6) {
            patientViewModel.insertPatientChallenge()
            challengeViewModel.setNextChallenge()
            navController.navigate(R.id.tipsFragment)
        } else {
            // The new phase reaches the observer above, which loads the next image and restarts
            // timer and recording.
            challengeViewModel.setNextObjectNamingPhase()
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
