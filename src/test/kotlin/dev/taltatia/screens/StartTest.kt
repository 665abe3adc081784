/*
 * Covers the app's start: the microphone permission request and the toasts for a granted and a
 * denied answer. It also checks that login is shown first and kept on back. A second test checks
 * that no request is made when the permission is already held.
 */
package dev.taltatia.screens

import android.Manifest
import android.content.pm.PackageManager
import dev.taltatia.AppTest
import dev.taltatia.R
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** J1: the start of the app. */
class StartTest : AppTest() {

    @Test
    fun startAsksForTheMicrophoneShowsLoginAndIgnoresBack() {
        launch()
        val request = shadowOf(activity).lastRequestedPermission
        assertArrayEquals(arrayOf(Manifest.permission.RECORD_AUDIO), request.requestedPermissions)
        // The result is fed straight to the activity, and the same request is answered twice to
        // see both toasts.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        assertEquals("Permesso assegnato!", lastToast())
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        assertEquals("Permesso non assegnato!", lastToast())

        assertEquals(R.id.fragment_login, navController.currentDestination?.id)
        assertTrue(screenText().containsAll(listOf("Accesso farmacista", "Accedi", "Modalità offline")))
        // Back on the login screen neither finishes the activity nor leaves the destination.
        activity.onBackPressedDispatcher.onBackPressed()
        idle()
        assertFalse(activity.isFinishing)
        assertEquals(R.id.fragment_login, navController.currentDestination?.id)
    }

    @Test
    fun grantedMicrophoneIsNotAskedAgain() {
        // With the permission granted before launch, no request is recorded.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO)
        launch()
        assertNull(shadowOf(activity).lastRequestedPermission)
        assertEquals(R.id.fragment_login, navController.currentDestination?.id)
    }
}
