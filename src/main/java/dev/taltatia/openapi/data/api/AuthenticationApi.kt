package dev.taltatia.openapi.data.api

import dev.taltatia.openapi.data.entities.RestResetPasswordConfirmRequest
import dev.taltatia.openapi.data.entities.RestResetPasswordRequest
import dev.taltatia.openapi.data.entities.RestSigninRenewRequest
import dev.taltatia.openapi.data.entities.RestSigninRenewResponse
import dev.taltatia.openapi.data.entities.RestSigninRequest
import dev.taltatia.openapi.data.entities.RestSigninResponse
import dev.taltatia.openapi.data.entities.RestSignupConfirmRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Retrofit interface for sign-in, sign-in renewal, signup confirmation and password reset. Each
 * call returns a Response rather than the bare body, so a non-2xx status does not throw; callers
 * check isSuccessful and read errorBody themselves. Paths have no leading slash and resolve
 * against the Retrofit base URL, so that URL must end with a slash. Response<Unit> calls expect no
 * usable body.
 */
interface AuthenticationApi {
    /**
     * Initiates a password reset process for a user.
     *
     * @param restResetPasswordRequest The details necessary to initiating the password reset process. (optional)
     * @return [Response]<[Unit]>
     */
    @POST("auth/reset-password")
    suspend fun postAuthResetPassword(@Body restResetPasswordRequest: RestResetPasswordRequest? = null): Response<Unit>

    /**
     * Performs the final step of a password reset request.
     *
     * @param restResetPasswordConfirmRequest The details for performing the final step of the password reset request. (optional)
     * @return [Response]<[Unit]>
     */
    @POST("auth/reset-password/confirm")
    suspend fun postAuthResetPasswordConfirm(@Body restResetPasswordConfirmRequest: RestResetPasswordConfirmRequest? = null): Response<Unit>

    /**
     * Signs in an existing user.
     *
     * @param restSigninRequest The details required for sign-in. (optional)
     * @return [Response]<[RestSigninResponse]>
     */
    @POST("auth/signin")
    suspend fun postAuthSignin(@Body restSigninRequest: RestSigninRequest? = null): Response<RestSigninResponse>

    /**
     * Renews a user's sign-in.
     *
     * @param restSigninRenewRequest The sign-in to renew. (optional)
     * @return [Response]<[RestSigninRenewResponse]>
     */
    @POST("auth/signin/renew")
    suspend fun postAuthSigninRenew(@Body restSigninRenewRequest: RestSigninRenewRequest? = null): Response<RestSigninRenewResponse>

    /**
     * Confirms a user's signup.
     *
     * @param restSignupConfirmRequest The details for performing the final step of the signup process. (optional)
     * @return [Response]<[Unit]>
     */
    @POST("auth/confirm")
    suspend fun postAuthSignupConfirm(@Body restSignupConfirmRequest: RestSignupConfirmRequest? = null): Response<Unit>

}
