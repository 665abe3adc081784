// Stand-in for Firebase Crashlytics, which needs Google Play services and Google's servers: each call is written to Logcat.
package com.google.firebase.crashlytics

import android.util.Log

class FirebaseCrashlytics private constructor() {

    fun setUserId(identifier: String) {
        Log.i(TAG, "setUserId($identifier)")
    }

    companion object {
        private const val TAG = "FirebaseCrashlytics"
        private val instance = FirebaseCrashlytics()

        @JvmStatic
        fun getInstance(): FirebaseCrashlytics {
            Log.i(TAG, "getInstance()")
            return instance
        }
    }
}
