/*
 * Checks how patients and their recordings are published to StubServer. Cases: a signed-in
 * publish, and an offline patient kept as an OFFLINE row and sent at the next sign-in. Also a
 * failed recording that keeps the patient pending until a later start, and patients with no
 * recordings. Patients come from newPatient() and recordings are files written by record(). Each
 * row's status in the database shows whether the patient was sent.
 */
package dev.taltatia.server

import androidx.appcompat.widget.Toolbar
import dev.taltatia.R
import dev.taltatia.data.model.PatientPendingStatus.OFFLINE
import dev.taltatia.data.model.PatientPendingStatus.ONLINE
import dev.taltatia.network.utils.SettingsManager
import java.time.OffsetDateTime
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** J25 (publish a patient) and J26 (publish pending patients after a sign-in). */
class PublishPatientTest : ServerTest() {

    @Test
    fun patientAndRecordingsArePublished() {
        launch()
        signIn("pharmacist@example.org", "pharmacist")
        waitForDestination(R.id.medical_history)
        val id = newPatient()
        record(id, "MEMORY_SHORT_TERM-1")
        record(id, "INHIBITION-0")
        runBlocking { patientViewModel.publishPatient(activity) }
        // The row status is polled, since publishing completes after the call returns.
        waitUntil { rows(ONLINE) == listOf(id) }
        val patient = server.patients[id.toString()]!!
        assertEquals("Rossi", patient["lastName"].asString)
        // Dates go out in the adapters' ISO forms.
        assertEquals("1960-05-03", patient["birthday"].asString)
        // Parsing is the check here: it throws unless testingDate is an ISO offset date-time.
        OffsetDateTime.parse(patient["testingDate"].asString)
        val recordings = server.recordings[id.toString()]!!
        assertEquals(setOf("MEMORY_SHORT_TERM-1", "INHIBITION-0"), recordings.keys)
        // The file INHIBITION-0 reaches the server with challenge type INHIBITION.
        assertEquals("INHIBITION", recordings["INHIBITION-0"]!!.challengeType)
    }

    @Test
    fun offlinePatientIsKeptThenSentAfterSignIn() {
        launch()
        click(R.id.btn_offline_mode)
        waitUntil { runBlocking { SettingsManager(app).isOfflineMode().first() } == true }
        val id = newPatient()
        record(id, "VERBAL_FLUENCY-0")
        runBlocking { patientViewModel.publishPatient(activity) }
        // settle() waits for the view model's launched jobs, so the OFFLINE row is read only once
        // publishing has ended.
        settle()
        assertEquals(listOf(id), rows(OFFLINE))
        assertTrue(server.patients.isEmpty())

        // restart() keeps the DataStore and the database, so the row survives to the next sign-in.
        restart()
        signIn("pharmacist@example.org", "pharmacist")
        waitUntil { rows(ONLINE) == listOf(id) }
        assertEquals(setOf("VERBAL_FLUENCY-0"), server.recordings[id.toString()]!!.keys)
    }

    @Test
    fun failedRecordingKeepsPatientPendingUntilNextSignIn() {
        launch()
        signIn("pharmacist@example.org", "pharmacist")
        waitForDestination(R.id.medical_history)
        val id = newPatient()
        record(id, "OBJECT_NAMING-1")
        // The zero-byte file is not received, while the other recording arrives and the patient
        // stays OFFLINE.
        record(id, "OBJECT_NAMING-2", size = 0)
        runBlocking { patientViewModel.publishPatient(activity) }
        settle()
        assertEquals(listOf(id), rows(OFFLINE))
        assertEquals(setOf("OBJECT_NAMING-1"), server.recordings[id.toString()]!!.keys)

        // Next start, signed in with the stored token: the patient and OBJECT_NAMING-1 answer 409.
        record(id, "OBJECT_NAMING-2")
        // The file is rewritten with content before the restart, so the retry can send it.
        restart()
        waitUntil { rows(ONLINE) == listOf(id) }
        assertEquals(setOf("OBJECT_NAMING-1", "OBJECT_NAMING-2"), server.recordings[id.toString()]!!.keys)
    }

    @Test
    fun patientsWithoutRecordingsArePublished() {
        launch()
        click(R.id.btn_offline_mode)
        waitForDestination(R.id.medical_history)
        val pending = newPatient()
        runBlocking { patientViewModel.publishPatient(activity) }
        settle()
        // Logging out and in again publishes the pending patient, shown by its row turning ONLINE.
        view<Toolbar>(R.id.myToolbar).menu.performIdentifierAction(R.id.action_logout, 0)
        waitForDestination(R.id.fragment_login)
        signIn("pharmacist@example.org", "pharmacist")
        waitUntil { rows(ONLINE) == listOf(pending) }
        waitForDestination(R.id.medical_history)
        val id = newPatient()
        runBlocking { patientViewModel.publishPatient(activity) }
        // The rows are compared as sets, so their order does not matter.
        waitUntil { rows(ONLINE).toSet() == setOf(pending, id) }
        assertEquals(setOf(pending, id).map { it.toString() }.toSet(), server.patients.keys)
    }
}
