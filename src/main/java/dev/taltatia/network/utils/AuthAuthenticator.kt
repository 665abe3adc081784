/*
 * Renews the access token when OkHttp gets an authentication challenge, then retries the rejected
 * request. authenticate reads the stored refresh token from TokenManager and posts it to the
 * sign-in renew endpoint through getNewToken. On success it saves the new token pair and rebuilds
 * the request with a Bearer header. On failure it deletes the stored tokens and returns null, so
 * OkHttp hands the original response back. getNewToken builds its own client and Retrofit on every
 * call, with no authenticator set, so a rejected renewal is not routed back through here.
 */
package dev.taltatia.network.utils

import android.util.Log

import com.google.gson.GsonBuilder

import dev.taltatia.openapi.data.api.AuthenticationApi
import dev.taltatia.openapi.data.entities.RestSigninRenewRequest
import dev.taltatia.openapi.data.entities.RestSigninRenewResponse
import dev.taltatia.utils.EnumConverterFactory
import dev.taltatia.utils.OffsetDateTimeTypeAdapter

import java.time.LocalDate
import java.time.OffsetDateTime
import java.util.UUID

import javax.inject.Inject

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking

import okhttp3.Authenticator
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

import org.openapitools.client.infrastructure.LocalDateAdapter
import org.zalando.logbook.Logbook
import org.zalando.logbook.okhttp.GzipInterceptor
import org.zalando.logbook.okhttp.LogbookInterceptor

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

class AuthAuthenticator @Inject constructor(private val tokenManager: TokenManager, private val logbook : Logbook) : Authenticator {
    override fun authenticate(route: Route?, response: Response): Request? {
        Log.i("Authenticator", "Requesting authentication for ${response.request.url}...")
        // Reads the stored refresh token once, blocking this OkHttp thread until the flow emits.
        // With none stored there is nothing to renew, and the response goes to the caller.
        val refreshToken = runBlocking {
            tokenManager.refreshToken.first()
        } ?: return null
        // Runs the renewal and token bookkeeping synchronously, since authenticate must return the
        // retry request directly.
        return runBlocking {
            val renewal = getNewToken(refreshToken)
            // A non-successful status and an empty body both count as failure, and either way the
            // stored tokens are cleared.
            if(!renewal.isSuccessful || renewal.body() == null) {
                Log.i("Authenticator", "No token can be retrieved...")
                tokenManager.deleteTokens()
                null
            }
            else {
                Log.i("Authenticator", "A new token has been retrieved.")
                // The new pair is saved before the retry, so later requests read the renewed token
                // through TokenManager.
                tokenManager.saveTokens(renewal.body()!!.token, renewal.body()!!.refreshToken)
                // header() replaces any Authorization value already on the request instead of
                // adding a second one.
                response.request.newBuilder().header("Authorization", "Bearer ${renewal.body()!!.token}").build()
            }
        }
    }

    private suspend fun getNewToken(refreshToken: UUID): retrofit2.Response<RestSigninRenewResponse> {
        val okHttpClient = OkHttpClient
            .Builder()
            .addInterceptor(UserAgentInterceptor())
            .addNetworkInterceptor(LogbookInterceptor(logbook))
            .addNetworkInterceptor(GzipInterceptor())
            .build()

        // Retrofit tries converter factories in the order they are added: enums, then scalars,
        // then Gson with the date adapters.
        val retrofit = Retrofit
            .Builder()
            .baseUrl(API_BASE_URL)
            .addConverterFactory(EnumConverterFactory.create())
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(
                GsonConverterFactory.create(
                    GsonBuilder().registerTypeAdapter(LocalDate::class.java, LocalDateAdapter())
                        .registerTypeAdapter(
                            OffsetDateTime::class.java,
                            OffsetDateTimeTypeAdapter()
                        ).create()
                )
            )
            .client(okHttpClient)
            .build()

        val service = retrofit.create(AuthenticationApi::class.java)

        // Returns the raw Retrofit response so authenticate can check the status and body itself.
        return service.postAuthSigninRenew(RestSigninRenewRequest(refreshToken))
    }
}
