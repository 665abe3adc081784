package dev.taltatia.network.utils

import okhttp3.Interceptor
import okhttp3.Response

class UserAgentInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        // Version name, version code, build type and flavor of the release build
        val userAgent = "TaltaTiaAPP/1.5.6-e4b382e (1, release, production)"

        // addHeader appends, so a User-Agent already on the request is kept alongside this one.
        val request = chain.request().newBuilder()
            .addHeader("User-Agent", userAgent)
            .build()

        return chain.proceed(request)
    }
}
