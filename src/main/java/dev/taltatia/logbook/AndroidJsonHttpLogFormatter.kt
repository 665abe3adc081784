/*
 * Turns Logbook message fields into a JSON log line with the shared GSON instance, and decides how
 * each body appears: left out when empty, wrapped when the content type is JSON, otherwise kept as
 * plain text.
 */
package dev.taltatia.logbook

import dev.taltatia.network.utils.GSON
import java.util.Optional
import org.zalando.logbook.ContentType
import org.zalando.logbook.HttpMessage
import org.zalando.logbook.StructuredHttpLogFormatter

class AndroidJsonHttpLogFormatter : StructuredHttpLogFormatter {
    override fun prepareBody(message: HttpMessage): Optional<Any> {
        val contentType = message.contentType
        val body = message.bodyAsString
        if (body.isEmpty()) {
            return Optional.empty()
        }
        // Gson serializes the JsonBody wrapper as an object with a json field, so JSON bodies log
        // under that key rather than as a bare string.
        return if (ContentType.isJsonMediaType(contentType)) {
            Optional.of<Any>(JsonBody(body))
        } else {
            Optional.of<Any>(body)
        }
    }

    override fun format(content: Map<String, Any?>): String {
        return GSON.toJson(content)
    }

    private data class JsonBody(var json: String? = null)
}
