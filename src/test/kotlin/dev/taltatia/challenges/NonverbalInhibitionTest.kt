/*
 * Runs both phases of the nonverbal inhibition challenge, each opened from the tips screen. It
 * checks that each phase records into its own file once its image has loaded and releases the
 * recorder after ten seconds. Only after the second phase is INHIBITION stored and long-term
 * memory made the current challenge.
 */
package dev.taltatia.challenges

import android.Manifest
import android.media.MediaRecorder
import android.os.Looper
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
import java.time.Duration

class NonverbalInhibitionTest : AppTest() {

    /** Waits for the shapes image to load, which starts the screen's recording, and returns its shadow. */
    private fun recordingStarted(): ShadowMediaRecorder {
        // Reflection reads a private field named recorder on the fragment, then a field of the
        // same name in that object, which holds the MediaRecorder; renaming either field breaks
        // this helper.
        val recorder = currentFragment.javaClass.getDeclaredField("recorder").apply { isAccessible = true }.get(currentFragment)
        val field = recorder.javaClass.getDeclaredField("recorder").apply { isAccessible = true }
        // The inner field stays null until the image loads, so the main looper is idled 100 ms at
        // a time until the field is set.
        waitUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); field.get(recorder) != null }
        return shadowOf(field.get(recorder) as MediaRecorder)
    }

    @Test
    fun shapesAreNamedInTwoRecordedPhasesWithATipBetween() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO)
        openTips(ChallengeType.NONVERBAL_INHIBITION)
        val folder = patientViewModel.patient.value!!.externalId.toString()
        for (phase in 0..1) {
            click(R.id.tips_continue_btn)
            assertEquals(R.id.nonverbalInhibitionFragment, navController.currentDestination?.id)
            val recording = recordingStarted()
            assertEquals(ShadowMediaRecorder.STATE_RECORDING, recording.state)
            // Files are numbered by the zero-based phase index: INHIBITION-0, then INHIBITION-1.
            assertTrue(recording.outputPath, recording.outputPath.endsWith("/Recordings/$folder/INHIBITION-$phase.mp3"))
            advance(10)
            assertEquals(ShadowMediaRecorder.STATE_RELEASED, recording.state)
            assertEquals(R.id.tipsFragment, navController.currentDestination?.id)
            if (phase == 0) {
                // Between the phases the tip gives the second phase's instructions, and nothing is
                // stored yet.
                assertTrue(view<TextView>(R.id.fullscreen_content).text.startsWith("Ora, per ogni forma, dica il nome di una forma diversa"))
                assertTrue(patientViewModel.patient.value!!.challenges.isEmpty())
            }
        }
        assertEquals(ChallengeType.MEMORY_LONG_TERM, challengeViewModel.getCurrChallenge())
        assertEquals(RestChallengeType.INHIBITION, patientViewModel.patient.value!!.challenges.single().name)
    }
}
