/*
 * Runs a memory test in phases: each phase shows two images one after the other for a fixed time,
 * then asks a yes/no question. The shared companion list is shuffled, its order is sent to the
 * challenge view model as resource names, and each phase's ordinal picks one pair from it. A
 * non-null phase from the view model loads image currentImage with Picasso, and a successful load
 * starts the timer. onTimeout then moves to the second image or shows the yes/no layout. A button
 * tap stores the answer and starts the next phase; after the last phase it saves every answer and
 * image name to the patient data and navigates on.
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
import dagger.hilt.android.AndroidEntryPoint
import dev.taltatia.R
import dev.taltatia.data.model.phases.MemoryBindingShapePhase
import dev.taltatia.databinding.FragmentMemoryBindingShapeBinding
import dev.taltatia.ui.ChallengeFragment
import java.util.concurrent.TimeUnit

@AndroidEntryPoint(ChallengeFragment::class)
class MemoryBindingShapeFragment : Hilt_MemoryBindingShapeFragment() {

    private lateinit var binding: FragmentMemoryBindingShapeBinding

    private lateinit var image: ImageView
    private lateinit var mbTips: TextView
    private lateinit var confirmationLayout: View

    /**
     * Index into the current pair's two images, so only 0 or 1; checkChallengeEnd resets it to 0
     * for each phase.
     */
    private var currentImage = 0

    companion object {
        /**
         * A mutable list in the companion, so shuffle() reorders it in place and the order
         * outlives a recreated fragment. The Boolean of each pair is the value the answer is
         * compared with.
         */
        private val IMAGES = mutableListOf(
            Pair(true, listOf(
                R.drawable.memory_binding_shape_1_1,
                R.drawable.memory_binding_shape_1_2
            )),
            Pair(true, listOf(
                R.drawable.memory_binding_shape_2_1,
                R.drawable.memory_binding_shape_2_2
            )),
            Pair(false, listOf(
                R.drawable.memory_binding_shape_3_1,
                R.drawable.memory_binding_shape_3_2
            )),
            Pair(false, listOf(
                R.drawable.memory_binding_shape_4_1,
                R.drawable.memory_binding_shape_4_2
            )),
            Pair(true, listOf(
                R.drawable.memory_binding_shape_5_1,
                R.drawable.memory_binding_shape_5_2
            )),
            Pair(false, listOf(
                R.drawable.memory_binding_shape_6_1,
                R.drawable.memory_binding_shape_6_2
            )),
        )
        /**
         * Measured from a successful image load, not from the start of the load.
         */
        private const val IMAGE_DURATION_SECONDS = 3L
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentMemoryBindingShapeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        image = binding.mbsImg
        mbTips = binding.mbsTw
        confirmationLayout = binding.includeLayoutYesno.layout

        // Memory Binding Shape Challenge; a recreated view keeps the order its answers were given in
        if (savedInstanceState == null) IMAGES.shuffle()
        // Pair i belongs to phase i, so MemoryBindingShapePhase needs at least as many values as
        // there are pairs, or values()[i] throws.
        val shuffledImages = IMAGES.map { it.second }
        for (i in shuffledImages.indices)
            challengeViewModel.setMemoryBindingShapeImages(
                MemoryBindingShapePhase.values()[i],
                shuffledImages[i].map { resources.getResourceName(it) }
            )
        Log.d("MEMORY_BINDING_SHAPE", IMAGES.toString())

        // "Yes" stores the flag itself and "No" stores its negation, so true means the answer
        // agreed with the flag. For example, a pair flagged false with "No" tapped stores !false =
        // true.
        binding.includeLayoutYesno.yesnoYesBtn.setOnClickListener {
            challengeViewModel.memoryBindingShapePhase.value?.let { phase ->
                challengeViewModel.setMemoryBindingShapeAnswer(
                    phase,
                    IMAGES[phase.ordinal].first
                )
            }
            checkChallengeEnd()
        }

        binding.includeLayoutYesno.yesnoNoBtn.setOnClickListener {
            challengeViewModel.memoryBindingShapePhase.value?.let { phase ->
                challengeViewModel.setMemoryBindingShapeAnswer(
                    phase,
                    !IMAGES[phase.ordinal].first
                )
            }
            checkChallengeEnd()
        }

        challengeViewModel.memoryBindingShapePhase.observe(viewLifecycleOwner) {
            // No phase yet, so only the tips are shown.
            if (it == null) {
                mbTips.visibility = View.VISIBLE
                return@observe
            }
            showCurrentImage()
        }
    }

    override fun onTick(millisUntilFinished: Long) {
        // Whole seconds, rounded down: 2500 ms logs 2.
        val secondsUntilFinished = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished)
        Log.d("MEMORY_BINDING_SHAPE", secondsUntilFinished.toString())
    }

    override fun onTimeout() {
        image.visibility = View.INVISIBLE
        // The second image has expired, so the question is shown. After the first image, the index
        // moves to 1 and that image is shown.
        if (currentImage == 1) {
            mbTips.visibility = View.INVISIBLE
            confirmationLayout.visibility = View.VISIBLE
        } else {
            currentImage += 1
            showCurrentImage()
        }
    }

    private fun checkChallengeEnd() {
        val phase = challengeViewModel.memoryBindingShapePhase.value
        // The last phase is the one whose ordinal equals the count minus one.
        if (phase != null &&
            phase.ordinal == MemoryBindingShapePhase.values().size - 1
        ) { // Last phase
            // Stops a pending load, so its callback cannot start a timer after navigation.
            Picasso.get().cancelRequest(image)
            patientViewModel.updatePatientChallengeData {
                // Keys are stored as enum names.
                it.shape = challengeViewModel.memoryBindingShape.value?.entries?.associate { pair -> pair.key.name to pair.value }
                it.shapeImages = challengeViewModel.memoryBindingShapeImages.value?.entries?.associate { pair -> pair.key.name to pair.value.toMutableList() }
            }
            challengeViewModel.setNextChallenge()
            navController.navigate(R.id.tipsFragment)
        } else { // Go to next phase
            // The index is reset before the phase changes, because the phase observer calls
            // showCurrentImage, which reads currentImage.
            currentImage = 0
            challengeViewModel.setNextMemoryBindingShapePhase()
            confirmationLayout.visibility = View.INVISIBLE
        }
    }

    private fun showCurrentImage() {
        // A null phase falls back to PHASE_1.
        val phase = challengeViewModel.memoryBindingShapePhase.value ?: MemoryBindingShapePhase.PHASE_1
        image.visibility = View.VISIBLE
        Picasso.get()
            .load(IMAGES[phase.ordinal].second[currentImage])
            .fit()
            .centerCrop()
            .noFade()
            .into(image, object : Callback {
                override fun onSuccess() {
                    mbTips.visibility = View.INVISIBLE
                    // The timer starts only after the image is visible, so loading time does not
                    // shorten how long it is shown.
                    startTimer(IMAGE_DURATION_SECONDS)
                }
                // No timer is started here, so the challenge stays on this image.
                override fun onError(e: Exception) {
                    Toast.makeText(
                        requireContext(),
                        "Qualcosa e' andato storto! Contatta un referente!",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            })
    }
}
