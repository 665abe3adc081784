/*
 * Single activity that loads the main layout, gets the Firebase Analytics instance and asks for
 * microphone access when it is created. It also disables the back button. PERMISSIONS maps a
 * request code to a lambda that issues that request. onCreate runs the entry chosen by
 * PERMISSION_REQUEST. The system then reports the user's answer to onRequestPermissionsResult,
 * which shows a long toast and logs the outcome.
 */
package dev.taltatia

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.util.Log
import android.widget.Toast
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.google.firebase.analytics.FirebaseAnalytics
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(AppCompatActivity::class)
class MainActivity : Hilt_MainActivity() {

    private lateinit var firebaseAnalytics: FirebaseAnalytics

    private val REQUEST_AUDIO_PERMISSION_CODE = 1

    /**
     * Each lambda calls requestPermissions only when the permission is currently denied, so an
     * already granted microphone never triggers a dialog or a result callback.
     */
    private val PERMISSIONS = mapOf(
        REQUEST_AUDIO_PERMISSION_CODE to {
            if (ContextCompat.checkSelfPermission(applicationContext, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_DENIED) {
                requestPermissions(arrayOf(Manifest.permission.RECORD_AUDIO), REQUEST_AUDIO_PERMISSION_CODE)
            }
        }
    )

    /**
     * Picks which PERMISSIONS entry onCreate runs; a code with no entry makes the lookup below
     * return null, and nothing is requested.
     */
    private var PERMISSION_REQUEST = REQUEST_AUDIO_PERMISSION_CODE

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        firebaseAnalytics = FirebaseAnalytics.getInstance(this)

        PERMISSIONS[PERMISSION_REQUEST]?.invoke()

        Log.i(
            "BUILD_CONFIG",
            "release/production/1.5.6-e4b382e - https://dashboard.example/api/"
        )

        // The empty callback consumes every back press, so the system never finishes this activity
        // through the back button.
        onBackPressedDispatcher.addCallback(this) {
            // disable back button
        }
    }

    // Callback function
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {

        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // An empty result array means the request was interrupted, so neither a toast nor a log
        // entry is produced.
        if (grantResults.isEmpty()) {
            return
        }
        // Only the first result is read, which matches the single RECORD_AUDIO permission
        // requested above.
        val success = grantResults[0] == PackageManager.PERMISSION_GRANTED
        if (success) {
            Toast.makeText(applicationContext, "Permesso assegnato!", Toast.LENGTH_LONG).show()
        } else {
            Toast.makeText(applicationContext, "Permesso non assegnato!", Toast.LENGTH_LONG).show()
        }
        Log.d("Permissions", "$requestCode -> $success")
    }
}
