/*
 * Gson adapter for OffsetDateTime; write and read are inverses for any non-null value.
 */
package dev.taltatia.utils

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter

/**
 * Reads and writes OffsetDateTime as ISO-8601 text with its offset, e.g.
 * "2024-03-01T10:15:30+01:00". JSON null stays null.
 */
class OffsetDateTimeTypeAdapter : TypeAdapter<OffsetDateTime>() {

    override fun write(out: JsonWriter, value: OffsetDateTime?) {
        if (value == null) {
            out.nullValue()
        } else {
            out.value(DateTimeFormatter.ISO_OFFSET_DATE_TIME.format(value))
        }
    }

    override fun read(reader: JsonReader): OffsetDateTime? {
        // The null token must be consumed with nextNull, or the reader would stay on it.
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull()
            return null
        }
        // Text without an offset, such as 2024-03-01T10:15:30, makes parse throw
        // DateTimeParseException.
        return OffsetDateTime.parse(reader.nextString(), DateTimeFormatter.ISO_OFFSET_DATE_TIME)
    }
}
