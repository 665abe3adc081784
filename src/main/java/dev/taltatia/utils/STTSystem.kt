package dev.taltatia.utils

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.speech.RecognitionListener
import android.speech.RecognizerIntent
import android.speech.SpeechRecognizer
import android.util.Log
import java.util.concurrent.TimeUnit

/**
 * Italian speech recognition over [SpeechRecognizer]. Each recognised utterance is handed to
 * [viewModel] through setPartial; playing is true while listening. Must be used from the main
 * thread, where the recognizer also delivers its results.
 */
class STTSystem(private val context: Context, private val viewModel: STTViewModel) {

    private val handler = Handler(Looper.getMainLooper())
    private val stopRunnable = Runnable { stopListening() }
    private var recognizer: SpeechRecognizer? = null
    private var deadline = 0L

    /**
     * Listens for [seconds], asking the recognizer for at most [n] results per utterance. After
     * each utterance, or a silence, listening starts again until the time is up or
     * [stopListening] is called.
     */
    fun startListening(seconds: Long, n: Int) {
        stopListening()

        val intent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH).apply {
            putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
            putExtra(RecognizerIntent.EXTRA_LANGUAGE, LANGUAGE)
            putExtra(RecognizerIntent.EXTRA_MAX_RESULTS, n)
            putExtra(RecognizerIntent.EXTRA_CALLING_PACKAGE, context.packageName)
        }
        val speechRecognizer = SpeechRecognizer.createSpeechRecognizer(context)
        speechRecognizer.setRecognitionListener(Listener(speechRecognizer, intent))
        recognizer = speechRecognizer
        deadline = SystemClock.uptimeMillis() + TimeUnit.SECONDS.toMillis(seconds)

        handler.postAtTime(stopRunnable, deadline)
        viewModel.setPlaying(true)
        speechRecognizer.startListening(intent)
    }

    fun stopListening() {
        handler.removeCallbacks(stopRunnable)
        recognizer?.let {
            recognizer = null
            it.destroy()
            viewModel.setPlaying(false)
        }
    }

    private inner class Listener(
        private val speechRecognizer: SpeechRecognizer,
        private val intent: Intent
    ) : RecognitionListener {

        override fun onResults(results: Bundle?) {
            val text = results?.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION)?.firstOrNull()
            Log.d("STTSystem", "Recognised: $text")
            if (recognizer !== speechRecognizer) return
            if (text != null) {
                viewModel.setPartial(text)
            }
            listenAgain()
        }

        override fun onError(error: Int) {
            Log.d("STTSystem", "Recognition error $error")
            if (recognizer !== speechRecognizer) return
            // Silence or an unrecognised utterance only ends this attempt; any other error ends
            // listening.
            if (error == SpeechRecognizer.ERROR_NO_MATCH || error == SpeechRecognizer.ERROR_SPEECH_TIMEOUT) {
                listenAgain()
            } else {
                stopListening()
            }
        }

        /**
         * The observer of setPartial may have stopped or restarted listening; only this
         * session, still running and within its time, listens again.
         */
        private fun listenAgain() {
            if (recognizer === speechRecognizer && SystemClock.uptimeMillis() < deadline) {
                speechRecognizer.startListening(intent)
            }
        }

        override fun onReadyForSpeech(params: Bundle?) {}

        override fun onBeginningOfSpeech() {}

        override fun onRmsChanged(rmsdB: Float) {}

        override fun onBufferReceived(buffer: ByteArray?) {}

        override fun onEndOfSpeech() {}

        override fun onPartialResults(partialResults: Bundle?) {}

        override fun onEvent(eventType: Int, params: Bundle?) {}
    }

    companion object {
        private const val LANGUAGE = "it-IT"
    }
}
