/*
 * Lists the challenge kinds exchanged with the REST API, each carrying its wire string both as the
 * Gson serialized name and as value. toString returns that string, encode turns only an instance
 * of this enum into it, and decode maps any object back by identity or by case-insensitive text
 * match.
 */
package dev.taltatia.openapi.data.entities

import com.google.gson.annotations.SerializedName

enum class RestChallengeType(val value: String) {
    @SerializedName("TEMPORAL_ORIENTATION")
    TEMPORAL_ORIENTATION("TEMPORAL_ORIENTATION"),

    @SerializedName("MEMORY_SHORT_TERM")
    MEMORY_SHORT_TERM("MEMORY_SHORT_TERM"),

    @SerializedName("MEMORY_BINDING")
    MEMORY_BINDING("MEMORY_BINDING"),

    @SerializedName("MEMORY_LONG_TERM")
    MEMORY_LONG_TERM("MEMORY_LONG_TERM"),

    @SerializedName("VERBAL_FLUENCY")
    VERBAL_FLUENCY("VERBAL_FLUENCY"),

    @SerializedName("COMPREHENSION_OF_METAPHORS")
    COMPREHENSION_OF_METAPHORS("COMPREHENSION_OF_METAPHORS"),

    @SerializedName("OBJECT_NAMING")
    OBJECT_NAMING("OBJECT_NAMING"),

    @SerializedName("INHIBITION")
    INHIBITION("INHIBITION"),

    @SerializedName("FCRST_BUTTONS")
    FCRST_BUTTONS("FCRST_BUTTONS"),

    @SerializedName("FCRST_ANSWERS")
    FCRST_ANSWERS("FCRST_ANSWERS"),

    @SerializedName("FCRST_ANSWERS_STT")
    FCRST_ANSWERS_STT("FCRST_ANSWERS_STT"),

    @SerializedName("FCRST_RECORDINGS")
    FCRST_RECORDINGS("FCRST_RECORDINGS");

    override fun toString(): String {
        return value
    }

    companion object {
        /**
         * Anything other than a RestChallengeType, including a matching string, yields null rather
         * than text.
         */
        fun encode(data: Any?): String? {
            return if (data is RestChallengeType) {
                data.toString()
            } else {
                null
            }
        }

        fun decode(data: Any?): RestChallengeType? {
            if (data == null) return null

            // Both sides are lowercased, so "memory_binding" and "MEMORY_BINDING" both give
            // MEMORY_BINDING, while "binding" matches nothing and the method returns null.
            val input = data.toString().lowercase()

            values().forEach { result ->
                if (data === result || input == result.toString().lowercase()) {
                    return result
                }
            }

            return null
        }
    }
}
