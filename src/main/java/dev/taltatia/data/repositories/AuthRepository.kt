/*
 * Exposes two API calls, fetching the current user and signing in. Each call is made inside the
 * lambda passed to apiRequestFlow, which returns it as a Flow of Result.
 */
package dev.taltatia.data.repositories

import dev.taltatia.network.model.Result
import dev.taltatia.network.utils.apiRequestFlow
import dev.taltatia.openapi.data.api.AuthenticationApi
import dev.taltatia.openapi.data.api.UserApi
import dev.taltatia.openapi.data.entities.RestSigninRequest
import dev.taltatia.openapi.data.entities.RestSigninResponse
import dev.taltatia.openapi.data.entities.RestUser

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

class AuthRepository @Inject constructor(
        private val authServices: AuthenticationApi,
        private val userServices: UserApi
) {
    /**
     * Takes no arguments; the user is whichever one getUserSelf resolves on the server side.
     */
    fun me(): Flow<Result<RestUser>> {
        return apiRequestFlow {
            userServices.getUserSelf()
        }
    }

    /**
     * Passes the sign-in request to postAuthSignin unchanged, and the response type
     * RestSigninResponse reaches the caller inside Result.
     */
    fun login(request: RestSigninRequest): Flow<Result<RestSigninResponse>> {
        return apiRequestFlow {
            authServices.postAuthSignin(request)
        }
    }
}
