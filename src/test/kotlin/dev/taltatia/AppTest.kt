package dev.taltatia

import android.media.MediaRecorder
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.datastore.preferences.core.edit
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import org.robolectric.RuntimeEnvironment
import dev.taltatia.data.model.ChallengeType
import dev.taltatia.openapi.data.entities.RestAcademicTitle
import dev.taltatia.openapi.data.entities.RestGender
import dev.taltatia.ui.viewmodels.ChallengeViewModel
import dev.taltatia.ui.viewmodels.PatientViewModel
import java.time.LocalDate
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import stubs.server.StubServer
import java.time.Duration

/** Runs the real App and MainActivity under Robolectric, pointed at the server stand-in. */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {

    lateinit var server: StubServer
    lateinit var controller: ActivityController<MainActivity>
    val activity: MainActivity get() = controller.get()

    open fun users() = arrayOf(
        StubServer.User("pharmacist@example.org", "pharmacist", "PHARMACIST", 10),
        StubServer.User("promoter@example.org", "promoter", "PROMOTER", 0),
        StubServer.User("admin@example.org", "admin", "ADMIN", 10)
    )

    @Before
    fun startServer() {
        server = StubServer(*users()).apply { start() }
        System.setProperty("dev.taltatia.api", server.apiUrl)
        // The preferences store is one per process and outlives a test's application.
        runBlocking { RuntimeEnvironment.getApplication().dataStore.edit { it.clear() } }
    }

    @After
    fun stopServer() {
        // A live activity of this test would go on reacting to the next test's store.
        if (::controller.isInitialized && !activity.isDestroyed) controller.pause().stop().destroy()
        server.shutdown()
    }

    fun launch(): MainActivity {
        // Robolectric registers the manifest's PicassoProvider but, unlike a device, does not create it at start.
        RuntimeEnvironment.getApplication().contentResolver.acquireContentProviderClient("dev.taltatia.com.squareup.picasso")?.close()
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        idle()
        return activity
    }

    /**
     * Opens the tips screen of [challenge] the way the wizard opens the first one: offline mode,
     * a patient in PatientViewModel, the challenge set in ChallengeViewModel, then the challenge graph.
     */
    fun openTips(challenge: ChallengeType) {
        launch()
        click(R.id.btn_offline_mode)
        waitForDestination(R.id.medical_history)
        navController.navigate(R.id.action_medical_history_to_wizardFragment)
        idle()
        patientViewModel.createPatient("anna.rossi@example.org", "Anna", "Rossi", LocalDate.of(1960, 5, 3), RestGender.FEMALE, RestAcademicTitle.UNIVERSITY) {}
        do challengeViewModel.setNextChallenge() while (challengeViewModel.getCurrChallenge() != challenge)
        navController.navigate(R.id.action_wizardFragment_to_challenge_nav_graph)
        waitForDestination(R.id.tipsFragment)
    }

    val patientViewModel: PatientViewModel get() = ViewModelProvider(activity)[PatientViewModel::class.java]
    val challengeViewModel: ChallengeViewModel get() = ViewModelProvider(activity)[ChallengeViewModel::class.java]

    val navController: NavController
        get() = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController

    val currentFragment get() = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment!!

    /** The MediaRecorder of the screen's Recorder, once it has started one. */
    fun mediaRecorder(): MediaRecorder {
        val recorder = currentFragment.javaClass.getDeclaredField("recorder").apply { isAccessible = true }.get(currentFragment)
        return recorder.javaClass.getDeclaredField("recorder").apply { isAccessible = true }.get(recorder) as MediaRecorder
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Lets the app's clock run, firing its timers. */
    fun advance(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    /** Waits for work on other threads (network, Room, DataStore) while the main looper keeps running. */
    fun waitUntil(timeoutMs: Long = 10_000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            idle()
            if (condition()) return
            check(System.currentTimeMillis() < end) { "timed out waiting" }
            Thread.sleep(20)
        }
    }

    fun waitForDestination(id: Int) = waitUntil { navController.currentDestination?.id == id }

    fun lastToast(): String? = ShadowToast.getTextOfLatestToast()

    fun <T : View> view(id: Int): T = activity.findViewById(id)

    fun type(id: Int, text: String) {
        view<TextView>(id).text = text
        idle()
    }

    fun click(id: Int) {
        view<View>(id).performClick()
        idle()
    }

    /** Every visible text on the screen, in layout order. */
    fun screenText(root: View = activity.window.decorView): List<String> {
        if (!root.isShown) return emptyList()
        val own = if (root is TextView && root.text.isNotBlank()) listOf(root.text.toString()) else emptyList()
        return own + if (root is ViewGroup) (0 until root.childCount).flatMap { screenText(root.getChildAt(it)) } else emptyList()
    }
}
