/*
 * Checks the login screen's field validation, the login button's enabled state, offline mode and
 * the CSV export. Offline mode must store its flag without any server request. The export test
 * seeds the Room database on a worker thread before launch.
 */
package dev.taltatia.screens

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.widget.Button
import android.widget.EditText
import androidx.room.Room
import dev.taltatia.R
import dev.taltatia.data.database.AppDatabase
import dev.taltatia.data.model.PatientPendingEntity
import dev.taltatia.data.model.PatientPendingStatus
import dev.taltatia.network.utils.SettingsManager
import java.util.UUID
import kotlin.concurrent.thread
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** J2 login form checks, J5 offline mode, J6 export of the pending patients. */
class LoginScreenTest : ScreenTest() {

    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun loginFormChecksTheUsernameFirstAndEnablesLoginWhenBothPass() {
        launch()
        val username = view<EditText>(R.id.username)
        val password = view<EditText>(R.id.password)
        val login = view<Button>(R.id.btn_login)
        // The password is typed first, yet only the username error shows, because the form reports
        // the first failing field and leaves the later one clear.
        type(R.id.password, "abc")
        type(R.id.username, "anna")
        assertEquals(app.getString(R.string.invalid_username), username.error)
        assertNull(password.error)
        assertFalse(login.isEnabled)

        type(R.id.username, "pharmacist@example.org")
        assertEquals(app.getString(R.string.invalid_password), password.error)
        assertFalse(login.isEnabled)
        // abcde (5 characters) keeps login off and abcdef (6) enables it.
        type(R.id.password, "abcde")
        assertFalse(login.isEnabled)
        type(R.id.password, "abcdef")
        assertTrue(login.isEnabled)
        // Breaking the username again turns login off even with a valid password, so the state is
        // re-checked on every edit.
        type(R.id.username, "pharmacist@")
        assertFalse(login.isEnabled)
    }

    @Test
    fun offlineModeStoresTheFlagAndOpensMedicalHistoryWithoutTheServer() {
        launch()
        click(R.id.btn_offline_mode)
        waitForDestination(R.id.medical_history)
        // The stored setting is polled, since it may be written after the navigation completes.
        waitUntil { runBlocking { SettingsManager(app).isOfflineMode().first() } == true }
        assertEquals(true, authViewModel.offlineMode.value)
        // A count of zero shows that offline mode reaches the medical history without calling the
        // server.
        assertEquals(0, server.requestCount)
    }

    @Test
    fun exportSharesTheOfflinePatientsAsCsv() {
        val pending = PatientPendingEntity(UUID.randomUUID(), PatientPendingStatus.OFFLINE, """{"email":"anna.rossi@example.org","firstName":"Anna"}""")
        val sent = PatientPendingEntity(UUID.randomUUID(), PatientPendingStatus.ONLINE, """{"email":"mario.bianchi@example.org"}""")
        // Room rejects queries on the main thread unless they are allowed, so the rows are
        // inserted on a thread that is joined before launch. The database name matches the one the
        // app opens.
        thread {
            val db = Room.databaseBuilder(app, AppDatabase::class.java, "Memofarma").build()
            db.patientPendingDao().run { insertPatientPending(pending); insertPatientPending(sent) }
            db.close()
        }.join()
        // Granting the microphone up front keeps the start-up permission request from being
        // raised.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        launch()
        click(R.id.btn_export)
        waitUntil { shadowOf(activity).peekNextStartedActivity() != null }

        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val share = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        val uri = share.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!
        assertEquals("dev.taltatia.provider", uri.authority)
        // The CSV quotes every field, doubles inner quotes, ends lines with CRLF and ends the file
        // with one, hence the trailing empty string. Only the OFFLINE row appears; the ONLINE one
        // is left out.
        val rows = app.contentResolver.openInputStream(uri)!!.reader().readText().split("\r\n")
        assertEquals(listOf(
            "id,status,payload_json",
            "\"${pending.id}\",\"OFFLINE\",\"{\"\"email\"\":\"\"anna.rossi@example.org\"\",\"\"firstName\"\":\"\"Anna\"\"}\"",
            ""
        ), rows)
    }
}
