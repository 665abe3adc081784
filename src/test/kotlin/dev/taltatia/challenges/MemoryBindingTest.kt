/*
 * Runs the three memory-binding screens (perception, shape, and shape with colour), answering
 * every yes/no question. It checks that answers are held until the last screen and then stored
 * together as one MEMORY_BINDING challenge, along with the image pairs each phase showed. The
 * answer helper steps the clock until the yes/no panel appears, so it works with any image timer.
 * A second test recreates the activity mid-screen and checks the view model keeps the images
 * already shown.
 */
package dev.taltatia.challenges

import android.text.Spanned
import android.text.style.UnderlineSpan
import android.view.View
import android.widget.TextView
import dev.taltatia.AppTest
import dev.taltatia.R
import dev.taltatia.data.model.ChallengeType
import dev.taltatia.openapi.data.entities.RestChallengeType
import org.junit.Assert.assertEquals
import org.junit.Test

class MemoryBindingTest : AppTest() {

    /** Lets each image of the phase show on its timer until the yes/no question appears, then answers it. */
    private fun answer(yes: Boolean) {
        // The clock moves one second on each poll, so the wait lasts exactly as long as the images
        // before the question.
        waitUntil { advance(1); view<View>(R.id.include_layout_yesno).isShown }
        click(if (yes) R.id.yesno_yes_btn else R.id.yesno_no_btn)
    }

    @Test
    fun perceptionShapeAndShapeColourAnswersAreStoredInOneChallenge() {
        openTips(ChallengeType.MEMORY_BINDING_PERCEPTION)
        val tip = view<TextView>(R.id.fullscreen_content).text as Spanned
        // The tip's underline markup becomes real UnderlineSpans over the words Sì and No, with no
        // raw tag text left.
        assertEquals(listOf("Sì", "No"), tip.getSpans(0, tip.length, UnderlineSpan::class.java)
            .map { tip.subSequence(tip.getSpanStart(it), tip.getSpanEnd(it)).toString() })
        assertEquals(false, tip.contains("UNDERLINE]"))
        assertEquals("Prova 3 di 13", view<TextView>(R.id.challenge_progress_tw).text.toString())

        click(R.id.tips_continue_btn)
        answer(true)
        answer(false)
        assertEquals(ChallengeType.MEMORY_BINDING_SHAPE, challengeViewModel.getCurrChallenge())
        assertEquals(R.id.tipsFragment, navController.currentDestination?.id)
        // After perception its answers are held, not yet stored.
        assertEquals(true, patientViewModel.patient.value!!.challenges.isEmpty())

        for (screen in listOf(R.id.memoryBindingShapeFragment, R.id.memoryBindingShapeColorFragment)) {
            click(R.id.tips_continue_btn)
            assertEquals(screen, navController.currentDestination?.id)
            // Odd phases are answered yes and even ones no: 1 yes, 2 no, and so on up to 6 no.
            for (phase in 1..6) answer(phase % 2 == 1)
        }
        assertEquals(ChallengeType.NONVERBAL_INHIBITION, challengeViewModel.getCurrChallenge())
        assertEquals(R.id.tipsFragment, navController.currentDestination?.id)

        val stored = patientViewModel.patient.value!!.challenges.single()
        assertEquals(RestChallengeType.MEMORY_BINDING, stored.name)
        val data = stored.data!!
        // The stored answer is true when yes meets a pair to confirm or no meets one to reject.
        assertEquals(mapOf("PHASE_1" to true, "PHASE_2" to true), data.perception)
        for ((answers, images, confirmed) in listOf(
            Triple(data.shape!!, data.shapeImages!!, listOf(1, 2, 5).map { "memory_binding_shape_$it" }),
            Triple(data.shapeAndColor!!, data.shapeAndColorImages!!, listOf(2, 6).map { "memory_binding_shape_color_$it" })
        )) {
            assertEquals(6, images.size)
            for (phase in 1..6) {
                // Each phase stores two drawable paths, cut after drawable/; both must be the same
                // image, with the suffixes _1 and _2.
                val pair = images.getValue("PHASE_$phase").map { it.substringAfter("drawable/") }
                val shown = pair[0].removeSuffix("_1")
                assertEquals(listOf("${shown}_1", "${shown}_2"), pair)
                // Phase 1 answered yes on memory_binding_shape_1, which is confirmed, gives true;
                // phase 2 answered no on shape_2, also confirmed, gives false.
                assertEquals((phase % 2 == 1) == (shown in confirmed), answers.getValue("PHASE_$phase"))
            }
        }
    }

    @Test
    fun recreatedScreensKeepTheImagesTheirAnswersWereGivenFor() {
        openTips(ChallengeType.MEMORY_BINDING_SHAPE)
        for ((screen, images) in listOf<Pair<Int, () -> Map<*, *>>>(
            R.id.memoryBindingShapeFragment to { challengeViewModel.memoryBindingShapeImages.value!!.toMap() },
            R.id.memoryBindingShapeColorFragment to { challengeViewModel.memoryBindingShapeColorImages.value!!.toMap() }
        )) {
            click(R.id.tips_continue_btn)
            answer(true)
            // Copied into a plain map, so a later change in the view model would show in the
            // comparison.
            val shown = images()
            // After recreation the same screen must return with the same pairs, and the remaining
            // five phases still finish it.
            controller.recreate()
            idle()
            assertEquals(screen, navController.currentDestination?.id)
            assertEquals(shown, images())
            for (phase in 2..6) answer(true)
        }
        assertEquals(ChallengeType.NONVERBAL_INHIBITION, challengeViewModel.getCurrChallenge())
    }
}
