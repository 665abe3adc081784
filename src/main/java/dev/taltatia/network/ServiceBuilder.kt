/*
 * Creates implementations of Retrofit service interfaces from one injected Retrofit instance.
 */
package dev.taltatia.network

import javax.inject.Inject

import retrofit2.Retrofit

class ServiceBuilder @Inject constructor(private val retrofit: Retrofit) {
    fun <T> buildService(serviceType: Class<T>): T {
        return retrofit.create(serviceType)
    }
}
