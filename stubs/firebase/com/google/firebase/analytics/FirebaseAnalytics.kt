// Stand-in for Firebase Analytics, which needs Google Play services and Google's servers: each call is written to Logcat.
package com.google.firebase.analytics

import android.content.Context
import android.os.Bundle
import android.util.Log

class FirebaseAnalytics private constructor() {

    fun setUserId(id: String?) {
        Log.i(TAG, "setUserId($id)")
    }

    fun logEvent(name: String, params: Bundle?) {
        Log.i(TAG, "logEvent($name, $params)")
    }

    companion object {
        private const val TAG = "FirebaseAnalytics"
        private val instance = FirebaseAnalytics()

        @JvmStatic
        fun getInstance(context: Context): FirebaseAnalytics {
            Log.i(TAG, "getInstance(${context.packageName})")
            return instance
        }
    }
}
