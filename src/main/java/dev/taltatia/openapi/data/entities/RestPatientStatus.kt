package dev.taltatia.openapi.data.entities

import com.google.gson.annotations.SerializedName

enum class RestPatientStatus(val value: String) {
    @SerializedName("PENDING")
    PENDING("PENDING"),
    @SerializedName("ASSIGNED")
    ASSIGNED("ASSIGNED"),
    @SerializedName("REVIEWED")
    REVIEWED("REVIEWED");

    /**
     * Returns the wire value, which encode and decode both rely on.
     */
    override fun toString(): String {
        return value
    }
    companion object {
        /**
         * Encodes a value into its string form.
         *
         * @param data The value to be encoded.
         * @return The value as a String, or null if it is not a [RestPatientStatus].
         */
        fun encode(data: Any?): String? {
            return if (data is RestPatientStatus) {
                data.toString()
            } else {
                null
            }
        }

        /**
         * Decodes a value into an enum value, ignoring case.
         *
         * @param data The value to be decoded.
         * @return The corresponding enum value, or null if none matches.
         */
        fun decode(data: Any?): RestPatientStatus? {
            val input = data?.toString()?.lowercase()

            // Matches either the enum itself or its wire string ignoring case, so "assigned" and
            // "ASSIGNED" both give ASSIGNED; null or unknown input gives null.
            return RestPatientStatus.values().find { data == it || input == it.toString().lowercase() }
        }
    }
}
