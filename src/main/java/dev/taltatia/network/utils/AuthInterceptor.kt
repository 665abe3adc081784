/*
 * Adds a Bearer Authorization header from TokenManager to each request whose path is outside
 * /api/auth/. It blocks the calling thread while the stored token is read.
 */
package dev.taltatia.network.utils

import android.util.Log

import javax.inject.Inject

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking

import okhttp3.Interceptor
import okhttp3.Response

class AuthInterceptor @Inject constructor(private val tokenManager: TokenManager): Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val originalUrl = chain.request().url.toUrl()
        // The prefix check ignores case, so /API/Auth/ paths also go out without a header.
        if(!originalUrl.path.startsWith("/api/auth/", true)) {

            Log.i("Authenticator", "Added authorization for ${originalUrl.path}...")

            val token = runBlocking {
                tokenManager.token.first()
            }
            val builder = chain.request().newBuilder()
            builder.addHeader("Authorization", "Bearer $token")
            return chain.proceed(builder.build())
        }
        else {
            return chain.proceed(chain.request())
        }
    }
}
