/*
 * Gson adapter turning LocalDate to and from a JSON string; no time or zone is carried.
 */
package org.openapitools.client.infrastructure

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import java.time.LocalDate
import java.time.format.DateTimeFormatter

/**
 * Reads and writes LocalDate as ISO text, yyyy-MM-dd. JSON null stays null.
 */
class LocalDateAdapter : TypeAdapter<LocalDate>() {

    override fun write(out: JsonWriter, value: LocalDate?) {
        if (value == null) {
            out.nullValue()
        } else {
            out.value(DateTimeFormatter.ISO_LOCAL_DATE.format(value))
        }
    }

    override fun read(reader: JsonReader): LocalDate? {
        // Consuming the null token moves the reader on to the next value.
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull()
            return null
        }
        // Only the date form parses; a timestamp such as 2024-03-01T10:15 throws
        // DateTimeParseException.
        return LocalDate.parse(reader.nextString(), DateTimeFormatter.ISO_LOCAL_DATE)
    }
}
