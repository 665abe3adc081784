/*
 * Signs in against StubServer. A pharmacist gets both tokens stored. A wrong password is refused
 * and the login button stays usable. Admin and promoter accounts are turned away and their token
 * is removed.
 */
package dev.taltatia.server

import android.view.View
import dev.taltatia.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** J3: sign in against the server stand-in. */
class SignInTest : ServerTest() {

    @Test
    fun pharmacistSignsIn() {
        launch()
        signIn("pharmacist@example.org", "pharmacist")
        waitForDestination(R.id.medical_history)
        // The stored access token is validated by the server, so it has to be one the server
        // issued.
        assertTrue(server.isAccessTokenValid(stored("jwt-token")))
        assertNotNull(stored("jwt-refresh-token"))
    }

    @Test
    fun wrongPasswordIsRefused() {
        launch()
        signIn("pharmacist@example.org", "not-the-password")
        waitUntil { lastToast() == "Autenticazione fallita!" }
        assertTrue(view<View>(R.id.btn_login).isEnabled)
        assertEquals(R.id.fragment_login, navController.currentDestination?.id)
        assertNull(stored("jwt-token"))
    }

    @Test
    fun refusedAccountsLoseTheirToken() {
        launch()
        signIn("admin@example.org", "administrator")
        waitUntil { lastToast() == "Tipologia di account non valida!" }
        // The token is polled until it is gone after the refusal toast.
        waitUntil { stored("jwt-token") == null }
        // A promoter with no tests left.
        signIn("promoter@example.org", "promoter")
        // The promoter is refused with the test-limit toast, not the account-type one.
        waitUntil { lastToast() == "Hai raggiunto il numero massimo di test!" }
        waitUntil { stored("jwt-token") == null }
        assertEquals(R.id.fragment_login, navController.currentDestination?.id)
    }
}
