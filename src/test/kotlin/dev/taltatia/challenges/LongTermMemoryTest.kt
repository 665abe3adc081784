/*
 * Checks the long-term memory story screen. The story is recorded until the screen's timer ends,
 * then the challenge is stored with one MP3 and the verbal fluency tips open. Closing the activity
 * mid-story must release the media recorder.
 */
package dev.taltatia.challenges

import dev.taltatia.R
import dev.taltatia.data.model.ChallengeType
import dev.taltatia.openapi.data.entities.RestChallengeType
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaRecorder

class LongTermMemoryTest : SpeechAppTest() {

    @Test
    fun storyIsRecordedUntilTheTimerEndsThenStored() {
        openTips(ChallengeType.MEMORY_LONG_TERM)
        click(R.id.tips_continue_btn)
        // At 200 seconds the screen is still up and nothing is stored, and 15 more end it, so the
        // limit falls between 200 and 215 seconds.
        advance(200)
        assertEquals(R.id.memoryLongTermFragment, navController.currentDestination?.id)
        assertEquals(emptyList<Any>(), patientViewModel.patient.value!!.challenges)
        advance(15)
        assertEquals(R.id.tipsFragment, navController.currentDestination?.id)
        assertEquals(ChallengeType.VERBAL_FLUENCY, challengeViewModel.getCurrChallenge())
        assertEquals(listOf(RestChallengeType.MEMORY_LONG_TERM), patientViewModel.patient.value!!.challenges.map { it.name })
        assertEquals(listOf("MEMORY_LONG_TERM-1.mp3"), recordings())
    }

    @Test
    fun recordingStopsWhenTheAppIsClosedMidStory() {
        openTips(ChallengeType.MEMORY_LONG_TERM)
        click(R.id.tips_continue_btn)
        val recording = shadowOf(mediaRecorder())
        assertEquals(ShadowMediaRecorder.STATE_RECORDING, recording.state)
        // Taking the activity through pause, stop and destroy must leave the recorder released,
        // not still recording.
        controller.pause().stop().destroy()
        assertEquals(ShadowMediaRecorder.STATE_RELEASED, recording.state)
    }
}
