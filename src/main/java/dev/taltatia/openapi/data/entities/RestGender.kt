/*
 * Holds the two gender values used by the REST API, with the same string round trip as the
 * challenge types. encode returns the value only for a RestGender, and decode matches by identity
 * or case-insensitive text, so "female" gives FEMALE.
 */
package dev.taltatia.openapi.data.entities

import com.google.gson.annotations.SerializedName

enum class RestGender(val value: String) {
    @SerializedName("MALE")
    MALE("MALE"),

    @SerializedName("FEMALE")
    FEMALE("FEMALE");

    override fun toString(): String {
        return value
    }

    companion object {
        fun encode(data: Any?): String? {
            return if (data is RestGender) {
                data.toString()
            } else {
                null
            }
        }

        fun decode(data: Any?): RestGender? {
            if (data == null) return null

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
