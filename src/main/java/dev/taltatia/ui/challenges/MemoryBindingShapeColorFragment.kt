/*
 * Runs a memory test in which each phase shows two images one after the other, each for three
 * seconds, and then asks a yes/no question. The challenge view model holds the current phase, the
 * image names chosen for each phase and the recorded answers, and the fragment redraws whenever
 * the phase changes. currentImage picks which of the current pair's two drawables is on screen and
 * goes back to zero for each new phase. After the answer on the last phase, the answers and image
 * names are copied into the patient data and saved, and the app moves on to the tips screen.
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
import dev.taltatia.data.model.phases.MemoryBindingShapeColorPhase
import dev.taltatia.databinding.FragmentMemoryBindingShapeColorBinding
import dev.taltatia.ui.ChallengeFragment

import java.util.concurrent.TimeUnit
import java.util.stream.Collectors

class MemoryBindingShapeColorFragment : ChallengeFragment() {
    private var currentImage = 0
    private lateinit var image: ImageView
    private lateinit var mbTips: TextView
    private lateinit var binding: FragmentMemoryBindingShapeColorBinding
    private lateinit var confirmationLayout: View

    companion object {
        /**
         * Each entry holds a flag and two drawable ids shown in that order. The setup loop reads
         * phase values by list position, so there must be at least as many phases as entries.
         */
        private val IMAGES = mutableListOf(
            Pair(false, listOf(R.drawable.memory_binding_shape_color_1_1, R.drawable.memory_binding_shape_color_1_2)),
            Pair(true, listOf(R.drawable.memory_binding_shape_color_2_1, R.drawable.memory_binding_shape_color_2_2)),
            Pair(false, listOf(R.drawable.memory_binding_shape_color_3_1, R.drawable.memory_binding_shape_color_3_2)),
            Pair(false, listOf(R.drawable.memory_binding_shape_color_4_1, R.drawable.memory_binding_shape_color_4_2)),
            Pair(false, listOf(R.drawable.memory_binding_shape_color_5_1, R.drawable.memory_binding_shape_color_5_2)),
            Pair(true, listOf(R.drawable.memory_binding_shape_color_6_1, R.drawable.memory_binding_shape_color_6_2)),
        )

        /**
         * How long each image stays visible before onTimeout runs.
         */
        private const val IMAGE_DURATION_SECONDS = 3L
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentMemoryBindingShapeColorBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        image = binding.mbscImg
        mbTips = binding.mbscTw
        confirmationLayout = binding.includeLayoutYesno.layout

        // Shuffles the shared list in place, so each phase ordinal maps to a different pair on
        // every new challenge; a recreated view keeps the order. Answer lookups by
        // IMAGES[phase.ordinal] rely on this same order.
        if (savedInstanceState == null) IMAGES.shuffle()

        // Stores each pair's resource names, not its ids, under the phase with the same position;
        // for example, the pair shuffled into position 0 belongs to the phase with ordinal 0.
        val imageLists = IMAGES.map { it.second }
        for ((index, images) in imageLists.withIndex()) {
            val phase = MemoryBindingShapeColorPhase.values()[index]

            challengeViewModel.setMemoryBindingShapeColorImages(phase, images.map { resources.getResourceName(it) })
        }
        Log.d("MEMORY_BINDING_SHAPE_COLOR", IMAGES.toString())

        binding.includeLayoutYesno.yesnoYesBtn.setOnClickListener {
            val phase = challengeViewModel.memoryBindingShapeColorPhase.value

            // Yes records the pair's flag as it is, and No (below) records its negation.
            if (phase != null) challengeViewModel.setMemoryBindingShapeColorAnswer(phase, IMAGES[phase.ordinal].first)
            checkChallengeEnd()
        }

        binding.includeLayoutYesno.yesnoNoBtn.setOnClickListener {
            val phase = challengeViewModel.memoryBindingShapeColorPhase.value

            if (phase != null) challengeViewModel.setMemoryBindingShapeColorAnswer(phase, !IMAGES[phase.ordinal].first)
            checkChallengeEnd()
        }

        // A null phase means no phase has started yet, so only the tips are shown; any other phase
        // loads the image that currentImage points to.
        challengeViewModel.memoryBindingShapeColorPhase.observe(viewLifecycleOwner) { phase ->
            if (phase == null) mbTips.visibility = View.VISIBLE
            else showCurrentImage()
        }
    }

    override fun onTick(millisUntilFinished: Long) {
        Log.d("MEMORY_BINDING_SHAPE_COLOR", TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished).toString())
    }

    /**
     * With currentImage at 0, it moves to 1 and loads the second image. With 1, both images have
     * been seen, so the yes/no prompt appears instead.
     */
    override fun onTimeout() {
        image.visibility = View.INVISIBLE

        if (currentImage == 1) {
            mbTips.visibility = View.INVISIBLE
            confirmationLayout.visibility = View.VISIBLE
        }
        else {
            currentImage += 1
            showCurrentImage()
        }
    }

    /**
     * Checks if there are more phases to play before closing the challenge
     */
    private fun checkChallengeEnd() {
        val phase = challengeViewModel.memoryBindingShapeColorPhase.value

        // With six phases, only ordinal 5 ends the challenge; earlier phases take the else branch.
        if (phase != null && phase.ordinal == MemoryBindingShapeColorPhase.values().size - 1) {
            // Stops a load still in progress, so its callback can't start a timer after the
            // fragment has moved on.
            Picasso.get().cancelRequest(image)

            patientViewModel.apply {
                // Swaps enum keys for their names and copies each image list into a mutable list;
                // either field becomes null if its map is null.
                updatePatientChallengeData { data ->
                    data.shapeAndColor = challengeViewModel.memoryBindingShapeColor.value?.entries?.stream()
                        ?.collect(Collectors.toMap({ it.key.name }, { it.value }))
                    data.shapeAndColorImages = challengeViewModel.memoryBindingShapeColorImages.value?.entries?.stream()
                        ?.collect(Collectors.toMap({ it.key.name }, { it.value.toMutableList() }))
                }
                insertPatientChallenge()
            }
            challengeViewModel.setNextChallenge()

            navController.navigate(R.id.tipsFragment)
        } else {
            // Reset before the phase changes, so the redraw that the change triggers starts from
            // the first image of the new pair.
            currentImage = 0
            challengeViewModel.setNextMemoryBindingShapeColorPhase()
            confirmationLayout.visibility = View.INVISIBLE
        }
    }

    private fun showCurrentImage() {
        // Falls back to PHASE_1 when no phase is set yet.
        val phase = challengeViewModel.memoryBindingShapeColorPhase.value ?: MemoryBindingShapeColorPhase.PHASE_1

        image.visibility = View.VISIBLE
        Picasso.get().load(IMAGES[phase.ordinal].second[currentImage]).fit().centerCrop().noFade().into(image, object : Callback {
            override fun onSuccess() {
                mbTips.visibility = View.INVISIBLE

                // The timer starts only after the image has loaded. If loading fails, no timer
                // runs and the sequence stops on this image.
                startTimer(IMAGE_DURATION_SECONDS)
            }

            override fun onError(e: Exception) {
                Toast.makeText(requireContext(),  "Qualcosa e' andato storto! Contatta un referente!", Toast.LENGTH_SHORT).show()
            }
        })
    }
}
