/*
 * Runs a memory binding perception test in which each phase shows an image for a fixed time, then
 * hides it and asks a yes/no question. The current phase comes from the shared challenge view
 * model. showCurrentImage loads the image chosen by the phase's ordinal, and Picasso's success
 * callback starts the inherited timer, whose onTimeout swaps the image for the yes/no layout. Each
 * button press records an answer and calls checkPhaseCompletion. That either advances to the next
 * phase and shows its image, or, after the last phase, saves the collected data and navigates to
 * the tips screen.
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
import dagger.hilt.android.AndroidEntryPoint
import dev.taltatia.R
import dev.taltatia.data.model.phases.MemoryBindingPerceptionPhase
import dev.taltatia.databinding.FragmentMemoryBindingPerceptionBinding
import dev.taltatia.openapi.data.entities.RestChallengeType
import dev.taltatia.ui.ChallengeFragment
import java.util.concurrent.TimeUnit
import java.util.stream.Collectors

@AndroidEntryPoint(ChallengeFragment::class)
class MemoryBindingPerceptionFragment : Hilt_MemoryBindingPerceptionFragment() {

    /**
     * Assigned in onCreateView, which runs before onViewCreated reads its views.
     */
    private lateinit var binding: FragmentMemoryBindingPerceptionBinding

    private lateinit var image: ImageView
    /**
     * The yes/no buttons, shown only after the image's display time runs out.
     */
    private lateinit var confirmationLayout: View

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentMemoryBindingPerceptionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // CREATE CHALLENGE DATABASE OBJ.: `null` -> actual instance
        patientViewModel.createPatientChallenge(RestChallengeType.MEMORY_BINDING)

        image = binding.mbpImg
        confirmationLayout = binding.includeLayoutYesno.layout

        binding.includeLayoutYesno.yesnoYesBtn.setOnClickListener {
            challengeViewModel.memoryBindingPerceptionPhase.value?.let {
                // The stored value is true when the pressed button matches the pair's expected
                // flag. For ordinal 0, whose flag is true, yes stores true and no stores false.
                // With a null phase nothing is stored, but completion still runs.
                challengeViewModel.setMemoryBindingPerceptionAnswer(it, IMAGES[it.ordinal].first)
            }

            checkPhaseCompletion()
        }

        binding.includeLayoutYesno.yesnoNoBtn.setOnClickListener {
            challengeViewModel.memoryBindingPerceptionPhase.value?.let {
                challengeViewModel.setMemoryBindingPerceptionAnswer(it, !IMAGES[it.ordinal].first)
            }

            checkPhaseCompletion()
        }

        showCurrentImage()
    }

    /**
     * Logs only whole seconds left, so 2500 ms logs 2.
     */
    override fun onTick(millisUntilFinished: Long) {
        Log.d(
            "MEMORY_BINDING_PERCEPTION", TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished)
                .toString()
        )
    }

    override fun onTimeout() {
        image.visibility = View.INVISIBLE
        confirmationLayout.visibility = View.VISIBLE
    }

    private fun checkPhaseCompletion() {
        val lastPhase: MemoryBindingPerceptionPhase? =
            challengeViewModel.memoryBindingPerceptionPhase.value
        // The last phase is the one whose ordinal equals the enum count minus one.
        if (lastPhase != null && lastPhase.ordinal == MemoryBindingPerceptionPhase.values().size - 1) {
            // Last step completed -> store the collected challenge data

            // If image hasn't been loaded yet, stops loading
            Picasso.get().cancelRequest(image)

            // Enum keys are saved by their names, and each image list is copied into a mutable
            // list. A null view model map leaves the field null.
            patientViewModel.updatePatientChallengeData {
                it.perception = challengeViewModel.memoryBindingPerception.value?.entries?.stream()
                    ?.collect(Collectors.toMap({ entry -> entry.key.name }, { entry -> entry.value }))
                it.perceptionImages = challengeViewModel.memoryBindingPerceptionImages.value?.entries?.stream()
                    ?.collect(Collectors.toMap({ entry -> entry.key.name }, { entry -> entry.value.toMutableList() }))
            }

            challengeViewModel.setNextChallenge()
            navController.navigate(R.id.tipsFragment)
        } else {
            // Move to the next phase
            challengeViewModel.setNextMemoryBindingPerceptionPhase()

            // Restores view visibility and loads next phase
            image.visibility = View.VISIBLE
            // Hidden again so the next image shows alone until its timer expires.
            confirmationLayout.visibility = View.INVISIBLE
            showCurrentImage()
        }
    }

    /**
     * The phase is read once, when this runs, with PHASE_1 used if the value is null. The observer
     * below picks its image from this captured phase.
     */
    private fun showCurrentImage() {
        // Get current phase, used to pick the image
        val currentPhaseID: MemoryBindingPerceptionPhase =
            challengeViewModel.memoryBindingPerceptionPhase.value
                ?: MemoryBindingPerceptionPhase.PHASE_1
        // One observer at a time: an older one would reload its own phase's image.
        challengeViewModel.memoryBindingPerceptionPhase.removeObservers(viewLifecycleOwner)
        challengeViewModel.memoryBindingPerceptionPhase.observe(viewLifecycleOwner) {
            if (it == null) {
                // A null emission loads nothing and starts no timer.
                return@observe
            }

            // Each non-null emission reloads this same image, and a successful load starts the
            // timer again.
            Picasso.get().load(IMAGES[currentPhaseID.ordinal].second)
                .fit().centerCrop().noFade()
                .into(image, object : Callback {
                    override fun onSuccess() {
                        startTimer(IMAGE_DURATION_SECONDS)
                    }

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

    companion object {

        /**
         * Seconds the image stays visible, passed to startTimer once the image has loaded.
         */
        private const val IMAGE_DURATION_SECONDS = 3L

        // a pair of whether the image should be confirmed or not and the image
        val IMAGES = mutableListOf(
            Pair(true, R.drawable.memory_binding_perception_1),
            Pair(false, R.drawable.memory_binding_perception_2)
        )
    }

}
