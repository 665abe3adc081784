package dev.taltatia.challenges

import android.Manifest
import android.os.Bundle
import android.provider.Settings
import android.speech.SpeechRecognizer
import dev.taltatia.AppTest
import dev.taltatia.openapi.data.entities.RestChallengeType
import org.junit.Before
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowSpeechRecognizer

/** Challenge screens that record and listen: microphone granted, speech handed to the app's recognizer. */
abstract class SpeechAppTest : AppTest() {

    @Before
    fun grantMicrophoneAndStopAnimations() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        // As on a test device: under Robolectric each animation frame moves the clock, so the progress
        // bars' animations, restarted on every timer tick, would run the timers on by themselves.
        Settings.Global.putFloat(app.contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
    }

    /** The patient says [text]: the app's latest recognizer delivers it as its result. */
    fun say(text: String) {
        shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer())
            .triggerOnResults(Bundle().apply { putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, arrayListOf(text)) })
        idle()
    }

    /** File names of the recordings the app started, as its Recorder logs them. */
    fun recordings() = ShadowLog.getLogsForTag("Recording").map { it.msg.substringAfterLast('/') }

    /** The question and answer pairs of the stored challenge [type]. */
    fun phases(type: RestChallengeType) =
        patientViewModel.patient.value!!.challenges.single { it.name == type }.data?.phases?.map { it.question to it.answer }

    fun strings(id: Int): Array<String> = activity.resources.getStringArray(id)
}
