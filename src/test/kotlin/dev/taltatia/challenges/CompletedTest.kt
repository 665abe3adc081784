/*
 * Drives the deferred word-recall screen through its free recall into the repeat screen, then
 * through that screen's cue questions, and checks where the run ends. At the end it expects the
 * completed screen, two recordings, both FCRST challenges on the patient and no current challenge.
 * It then opens the app's Room database directly to confirm the patient was kept as an OFFLINE row
 * and not sent to the server. Finally it taps through to the next patient's medical history
 * screen.
 */
package dev.taltatia.challenges

import android.widget.TextView
import androidx.room.Room
import dev.taltatia.R
import dev.taltatia.data.database.AppDatabase
import dev.taltatia.data.model.ChallengeType
import dev.taltatia.data.model.PatientPendingStatus
import dev.taltatia.openapi.data.entities.RestChallengeType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment

class CompletedTest : SpeechAppTest() {

    /**
     * Text of the tip view, which each phase of the deferred screen overwrites.
     */
    private fun shown() = view<TextView>(R.id.rcsd_tip_tw).text.toString()

    /** Counting, the stop sign, then the free recall of a deferred screen. */
    private fun toFreeRecall() {
        // 21 seconds of counting, then 3 of the stop sign; DeferredReenactmentTest asserts these
        // timings screen by screen.
        advance(21)
        advance(3)
    }

    @Test
    fun repeatIsRecordedThenPatientStoredAndCompletedScreenLeadsToTheNextPatient() {
        openTips(ChallengeType.REENACTMENT_WITH_DEFERRED_SEMANTIC_ENCODING_2)
        click(R.id.tips_continue_btn)
        toFreeRecall()
        // All twelve words said: no cues, straight to the repeat.
        say("valzer rosa aquila martello ciliegia violino sedia tigre cappello treno pentola medico")
        assertEquals(R.id.reenactmentWithDeferredSemanticEncodingRepeatFragment, navController.currentDestination?.id)
        assertEquals(activity.getString(R.string.reenactment_with_deferred_semantic_encoding_repeat_1), shown())
        // The repeat screen opens with the same counting and stop phases before its own free
        // recall.
        toFreeRecall()
        assertEquals(activity.getString(R.string.reenactment_with_deferred_semantic_encoding_repeat_2), shown())
        // Ten words, with "valser" still counting for "valzer", so after the 60-second recall only
        // pentola and medico are cued, as q3[2] and q3[3]; on this screen 15 silent seconds move
        // each cue straight on.
        say("valser rosa aquila martello ciliegia violino sedia tigre cappello treno")
        advance(60)
        val q3 = strings(R.array.reenactment_with_semantic_encoding_questions_3)
        assertEquals(q3[2], shown())
        advance(15)
        assertEquals(q3[3], shown())
        advance(15)

        assertEquals(R.id.completedFragment, navController.currentDestination?.id)
        // One recording per recall screen, numbered from 1.
        assertEquals(listOf("FCRST_RECORDINGS-1.mp3", "FCRST_RECORDINGS-2.mp3"), recordings())
        val patient = patientViewModel.patient.value!!
        assertEquals(listOf(RestChallengeType.FCRST_ANSWERS_STT, RestChallengeType.FCRST_RECORDINGS), patient.challenges.map { it.name })
        // The challenge sequence is over, so no challenge is current.
        assertNull(challengeViewModel.challenge.value)

        // Offline: the patient is kept in Room, nothing goes to the server.
        val app = RuntimeEnvironment.getApplication()
        // The database file may appear only after the save has run, hence the wait before opening
        // it.
        waitUntil { app.databaseList().isNotEmpty() }
        // Takes the file name without a dash, skipping SQLite companion files such as -journal,
        // -wal or -shm; main-thread queries let the test read synchronously.
        val db = Room.databaseBuilder(app, AppDatabase::class.java, app.databaseList().first { "-" !in it }).allowMainThreadQueries().build()
        waitUntil { db.patientPendingDao().getAllPatients(PatientPendingStatus.OFFLINE).isNotEmpty() }
        val row = db.patientPendingDao().getAllPatients(PatientPendingStatus.OFFLINE).single()
        assertEquals(patient.externalId, row.id)
        // The stored JSON payload carries the recordings challenge.
        assertTrue(row.payloadJson.contains("FCRST_RECORDINGS"))
        assertTrue(server.patients.isEmpty())
        db.close()

        // Tapping the completed screen starts the next patient at the medical history screen.
        click(R.id.fullscreen_content)
        assertEquals(R.id.medical_history, navController.currentDestination?.id)
    }
}
