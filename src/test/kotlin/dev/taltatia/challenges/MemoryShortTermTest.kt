/*
 * Follows the short-term memory challenge: the story is shown, retold aloud while recorded into
 * the patient's folder, then shown again before the next challenge. The retelling ends on its
 * timer between 200 and 210 seconds, when the recorder is released and a tip opens before the
 * second reading.
 */
package dev.taltatia.challenges

import android.Manifest
import android.widget.TextView
import dev.taltatia.AppTest
import dev.taltatia.R
import dev.taltatia.data.model.ChallengeType
import dev.taltatia.openapi.data.entities.RestChallengeType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaRecorder

class MemoryShortTermTest : AppTest() {

    @Test
    fun storyIsReadRetoldWhileRecordedAndReadAgain() {
        // This class does not extend SpeechAppTest, so it grants the microphone itself before the
        // screen opens.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO)
        openTips(ChallengeType.MEMORY_SHORT_TERM)
        click(R.id.tips_continue_btn)
        val phrase = activity.getString(R.string.memory_phrase)
        assertEquals(listOf(phrase, "Avanti"), screenText())

        click(R.id.mst_continue_btn)
        assertEquals(listOf("Racconti la storia ad alta voce", "Avanti"), screenText())
        val recording = shadowOf(mediaRecorder())
        assertEquals(ShadowMediaRecorder.STATE_RECORDING, recording.state)
        val folder = patientViewModel.patient.value!!.externalId.toString()
        // The file is named after the challenge, numbered from 1, under a folder named after the
        // patient's external id; the path itself is the failure message.
        assertTrue(recording.outputPath, recording.outputPath.endsWith("/Recordings/$folder/MEMORY_SHORT_TERM-1.mp3"))

        advance(200)
        assertEquals(ShadowMediaRecorder.STATE_RECORDING, recording.state)
        advance(10)
        assertEquals(R.id.tipsFragment, navController.currentDestination?.id)
        assertEquals(ShadowMediaRecorder.STATE_RELEASED, recording.state)
        assertTrue(view<TextView>(R.id.fullscreen_content).text.startsWith("Bene. Ora le verrà mostrato di nuovo"))

        click(R.id.tips_continue_btn)
        assertEquals(listOf(phrase, "Avanti"), screenText())
        // The second reading ends on its own timer within 90 seconds, and the single challenge is
        // then stored.
        advance(90)
        assertEquals(R.id.tipsFragment, navController.currentDestination?.id)
        assertEquals(ChallengeType.MEMORY_BINDING_PERCEPTION, challengeViewModel.getCurrChallenge())
        assertEquals(RestChallengeType.MEMORY_SHORT_TERM, patientViewModel.patient.value!!.challenges.single().name)
    }
}
