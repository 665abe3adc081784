/*
 * Gson-mapped enum of a challenge's state, pending, correct or wrong, using one string for the
 * constant name, its JSON name and toString.
 */
package dev.taltatia.openapi.data.entities

import com.google.gson.annotations.SerializedName

enum class RestChallengeStatus(val value: String) {
    @SerializedName("PENDING")
    PENDING("PENDING"),

    @SerializedName("CORRECT")
    CORRECT("CORRECT"),

    @SerializedName("WRONG")
    WRONG("WRONG");

    override fun toString(): String {
        return value
    }

    companion object {
        fun encode(data: Any?): String? {
            return if (data is RestChallengeStatus) data.toString() else null
        }

        /**
         * Accepts a constant itself or any value whose string form matches a constant ignoring
         * case, so "wrong" gives WRONG; null or unmatched input gives null.
         */
        fun decode(data: Any?): RestChallengeStatus? {
            if (data != null) {
                val dataStr = data.toString().lowercase()
                for (value in values()) {
                    if (data == value) return value
                    if (dataStr == value.toString().lowercase()) return value
                }
            }
            return null
        }
    }
}
