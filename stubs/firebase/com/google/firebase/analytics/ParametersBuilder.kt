// Stand-in for the Firebase Analytics event builder, which needs Google Play services and Google's servers: events go to the Logcat stand-in.
package com.google.firebase.analytics

import android.os.Bundle

/**
 * Collects the parameters of one event; a repeated key keeps its last value.
 */
class ParametersBuilder {
    val bundle = Bundle()

    fun param(key: String, value: String) {
        bundle.putString(key, value)
    }
}

/**
 * Logs event [name] with the parameters set in [block].
 */
fun FirebaseAnalytics.logEvent(name: String, block: ParametersBuilder.() -> Unit) {
    logEvent(name, ParametersBuilder().apply(block).bundle)
}
