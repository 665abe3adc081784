/*
 * Writes each formatted request and response string from Logbook to the Android log at info level
 * under the tag HTTP, and always reports itself active.
 */
package dev.taltatia.logbook

import android.util.Log
import org.zalando.logbook.Correlation
import org.zalando.logbook.HttpLogWriter
import org.zalando.logbook.Precorrelation

class AndroidDefaultHttpLogWriter : HttpLogWriter {
    override fun write(precorrelation: Precorrelation, request: String) {
        Log.i("HTTP", request)
    }

    override fun write(correlation: Correlation, response: String) {
        Log.i("HTTP", response)
    }

    override fun isActive(): Boolean {
        return true
    }
}
