/*
 * Checks token renewal. With only the access token expired, me() renews once, is retried to
 * success and stores a new token. With both tokens expired, the call fails with 401, both tokens
 * are removed and no renewal is counted. Every test starts signed in through signedIn().
 */
package dev.taltatia.server

import androidx.lifecycle.ViewModelProvider
import dev.taltatia.R
import dev.taltatia.network.model.Result
import dev.taltatia.ui.viewmodels.AuthViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test

/** J4: a call answered 401 renews the tokens and is retried; a refused renewal deletes them. */
class TokenRenewalTest : ServerTest() {

    private val authViewModel get() = ViewModelProvider(activity)[AuthViewModel::class.java]

    @Before
    fun signedIn() {
        launch()
        signIn("pharmacist@example.org", "pharmacist")
        waitForDestination(R.id.medical_history)
    }

    @Test
    fun expiredTokenIsRenewedAndRetried() {
        val old = stored("jwt-token")
        val before = authViewModel.userDetails.value
        server.expireAccessTokens()
        authViewModel.me {}
        // The identity check waits for a new result object, even if it equals the old one.
        waitUntil { authViewModel.userDetails.value !== before }
        assertTrue(authViewModel.userDetails.value is Result.Success)
        assertEquals(1, server.renewals)
        assertNotEquals(old, stored("jwt-token"))
        assertTrue(server.isAccessTokenValid(stored("jwt-token")))
    }

    @Test
    fun refusedRenewalDeletesTokens() {
        server.expireAccessTokens()
        server.expireRefreshTokens()
        authViewModel.me {}
        waitUntil { authViewModel.userDetails.value is Result.Failure }
        assertEquals(401, (authViewModel.userDetails.value as Result.Failure).code)
        assertNull(stored("jwt-token"))
        assertNull(stored("jwt-refresh-token"))
        // A refused renewal is not counted in server.renewals.
        assertEquals(0, server.renewals)
    }
}
