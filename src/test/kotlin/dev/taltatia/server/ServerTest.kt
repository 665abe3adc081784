package dev.taltatia.server

import android.os.Environment
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.lifecycle.viewModelScope
import androidx.room.Room
import dev.taltatia.AppTest
import dev.taltatia.R
import dev.taltatia.data.database.AppDatabase
import dev.taltatia.data.model.PatientPendingStatus
import dev.taltatia.dataStore
import dev.taltatia.openapi.data.entities.RestAcademicTitle
import dev.taltatia.openapi.data.entities.RestGender
import java.io.File
import java.time.LocalDate
import java.util.UUID
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.job
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.robolectric.RuntimeEnvironment
import stubs.server.StubServer

/** Helpers for the tests that sign in and publish patients against the server stand-in. */
abstract class ServerTest : AppTest() {

    override fun users() = arrayOf(
        StubServer.User("pharmacist@example.org", "pharmacist", "PHARMACIST", 10),
        StubServer.User("promoter@example.org", "promoter", "PROMOTER", 0),
        StubServer.User("admin@example.org", "administrator", "ADMIN", 10)
    )

    val app get() = RuntimeEnvironment.getApplication()

    /** The app's own database file, as DatabaseModule names it. */
    private val dbLazy = lazy { Room.databaseBuilder(app, AppDatabase::class.java, "Memofarma").allowMainThreadQueries().build() }
    private val db by dbLazy

    /** The DataStore outlives the test: a live activity would go on reacting to the next test's tokens. */
    @After
    fun closeApp() {
        controller.pause().stop().destroy()
        if (dbLazy.isInitialized()) db.close()
    }

    fun signIn(email: String, password: String) {
        type(R.id.username, email)
        type(R.id.password, password)
        click(R.id.btn_login)
    }

    /** Closes the app and starts it again; the DataStore and the database stay. */
    fun restart() {
        controller.pause().stop().destroy()
        launch()
    }

    /** A stored preference: "jwt-token", "jwt-refresh-token". */
    fun stored(key: String): String? = runBlocking { app.dataStore.data.first()[stringPreferencesKey(key)] }

    fun rows(status: PatientPendingStatus): List<UUID> = db.patientPendingDao().getAllPatients(status).map { it.id }

    /** Fills the patient the way the wizard does; returns its externalId. */
    fun newPatient(): UUID {
        patientViewModel.createPatient("anna.rossi@example.org", "Anna", "Rossi", LocalDate.of(1960, 5, 3), RestGender.FEMALE, RestAcademicTitle.UNIVERSITY) {}
        idle()
        return patientViewModel.patient.value!!.externalId
    }

    /** Writes a recording where the Recorder puts it; [size] 0 is a recording that was never finalised. */
    fun record(id: UUID, name: String, size: Int = 64) =
        File(app.getExternalFilesDir(Environment.DIRECTORY_RECORDINGS), "$id/$name.mp3").apply { parentFile!!.mkdirs() }
            .writeBytes(ByteArray(size) { it.toByte() })

    /** Waits until the work PatientViewModel launched (publishing) is over. */
    fun settle() = waitUntil { patientViewModel.viewModelScope.coroutineContext.job.children.none() }
}
