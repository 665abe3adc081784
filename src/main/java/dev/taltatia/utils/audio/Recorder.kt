/*
 * Records microphone audio into numbered files in a named folder under the app's recordings
 * directory. startRecording checks the RECORD_AUDIO permission, creates the folder, names the file
 * and starts a new MediaRecorder. pauseRecording stops and releases that recorder and returns the
 * file's path. Each start builds a fresh recorder because a released one cannot be reused.
 */
package dev.taltatia.utils.audio

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.media.MediaRecorder
import android.os.Environment
import android.util.Log
import android.widget.Toast
import androidx.core.content.ContextCompat
import dev.taltatia.openapi.data.entities.RestChallengeType
import java.io.File
import java.nio.file.Path
import java.nio.file.Paths

class Recorder @JvmOverloads constructor(
    private val activity: Activity,
    private val context: Context,
    private val folderName: String,
    private val challengeType: RestChallengeType,
    private var customCounter: Int? = null
) {
    private var counter = 1
    private lateinit var finalFileName: String
    private lateinit var recorder: MediaRecorder
    private var recording = false

    fun startRecording(): Boolean {
        // This is reset first so that pauseRecording returns null after a failed start.
        recording = false
        var success = false
        Log.d("Recorder", "Starting recording...")
        if (!hasPermissions()) {
            Toast.makeText(context, "Permission required!", Toast.LENGTH_SHORT).show()
            return false
        }
        val directory = File(activity.getExternalFilesDir(Environment.DIRECTORY_RECORDINGS), folderName)
        if (!directory.exists()) {
            if (!directory.mkdir()) {
                Log.d("Recording", "No file can be created!")
                return false
            }
        }
        // For example, folder "a", a challenge type named X and counter 2 give
        // <recordings>/a/X-2.mp3. A set customCounter replaces the counter, so every take
        // overwrites the same file.
        finalFileName = "${activity.getExternalFilesDir(Environment.DIRECTORY_RECORDINGS)?.path}/$folderName/${challengeType.name}-${customCounter ?: counter}.mp3"
        Log.d("Recording", "File: $finalFileName")
        recorder = MediaRecorder(context)
        recorder.setAudioSource(MediaRecorder.AudioSource.MIC)
        recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
        recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
        recorder.setOutputFile(finalFileName)
        try {
            recorder.prepare()
            recorder.start()
            recording = true
            success = true
        } catch (e: Exception) {
            Log.e("Recorder", "Something went wrong while preparing and starting recording...", e)
            // recording stays false, so pauseRecording leaves this released recorder alone.
            recorder.release()
        }
        return success
    }

    fun pauseRecording(): Path? {
        if (recording) {
            // Only a take that started advances the number, so the next start writes a new file.
            counter++
            recorder.stop()
            recorder.release()
            recording = false
            return Paths.get(finalFileName)
        }
        return null
    }

    /**
     * This class never asks for the permission, so the caller must.
     */
    private fun hasPermissions() =
        ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED
}
