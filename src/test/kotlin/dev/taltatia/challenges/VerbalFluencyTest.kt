/*
 * Drives the verbal fluency challenge through its two recorded phases. The phases run in this
 * order: semantic tips, a timed phase, phonemic tips, a second timed phase. The test then checks
 * the stored challenge, the next challenge and the recording names.
 */
package dev.taltatia.challenges

import dev.taltatia.R
import dev.taltatia.data.model.ChallengeType
import dev.taltatia.openapi.data.entities.RestChallengeType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class VerbalFluencyTest : SpeechAppTest() {

    @Test
    fun semanticThenPhonemicPhaseEachRecorded() {
        openTips(ChallengeType.VERBAL_FLUENCY)
        click(R.id.tips_continue_btn)
        assertTrue(screenText().contains(activity.getString(R.string.tips_verbal_fluency_semantic_1)))
        advance(65)
        assertEquals(R.id.tipsFragment, navController.currentDestination?.id)
        // The rendered text lacks the [BOLD] markers that the string resource holds, so they are
        // stripped before the match.
        assertTrue(screenText().contains(activity.getString(R.string.tips_verbal_fluency_phonemic).replace("[BOLD]", "").replace("[/BOLD]", "")))
        // Nothing is stored on the patient between the two phases.
        assertEquals(emptyList<Any>(), patientViewModel.patient.value!!.challenges)
        click(R.id.tips_continue_btn)
        assertTrue(screenText().contains(activity.getString(R.string.tips_verbal_fluency_semantic_2)))
        advance(65)
        assertEquals(R.id.tipsFragment, navController.currentDestination?.id)
        assertEquals(ChallengeType.COMPREHENSION_OF_METAPHORS, challengeViewModel.getCurrChallenge())
        assertEquals(listOf(RestChallengeType.VERBAL_FLUENCY), patientViewModel.patient.value!!.challenges.map { it.name })
        // There is one file per phase, numbered from 0 in recording order.
        assertEquals(listOf("VERBAL_FLUENCY-0.mp3", "VERBAL_FLUENCY-1.mp3"), recordings())
    }
}
