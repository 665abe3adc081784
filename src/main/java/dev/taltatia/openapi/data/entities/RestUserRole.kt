/*
 * Lists user roles, each serialized by Gson as its constant name; the companion turns roles into
 * strings and resolves loose values back to roles.
 */
package dev.taltatia.openapi.data.entities

import com.google.gson.annotations.SerializedName

enum class RestUserRole(val value: String) {

    @SerializedName(value = "ADMIN")
    ADMIN(value = "ADMIN"),

    @SerializedName(value = "PHARMACIST")
    PHARMACIST(value = "PHARMACIST"),

    @SerializedName(value = "PSYCHOLOGIST")
    PSYCHOLOGIST(value = "PSYCHOLOGIST"),

    @SerializedName(value = "SCIENTIFIC_BOARD")
    SCIENTIFIC_BOARD(value = "SCIENTIFIC_BOARD"),

    @SerializedName(value = "PROMOTER")
    PROMOTER(value = "PROMOTER"),

    @SerializedName(value = "PROMOTER_PSYCHOLOGIST")
    PROMOTER_PSYCHOLOGIST(value = "PROMOTER_PSYCHOLOGIST"),

    @SerializedName(value = "NONE")
    NONE(value = "NONE");

    companion object {
        /**
         * Returns the role's value for a RestUserRole and null for any other input, null included.
         */
        fun encode(data: Any?): String? {
            return if (data is RestUserRole) {
                data.toString()
            } else {
                null
            }
        }

        /**
         * Tries identity first, then compares lower-cased strings, so "pharmacist" and
         * "PHARMACIST" both yield PHARMACIST; null or unmatched input gives null.
         */
        fun decode(data: Any?): RestUserRole? {
            var decoded: RestUserRole? = null
            if (data != null) {
                val _data = data.toString().lowercase()
                for (value in values()) {
                    if (data === value) {
                        decoded = value
                        break
                    }
                    val descriptor = value.toString().lowercase()
                    if (_data == descriptor) {
                        decoded = value
                        break
                    }
                }
            }
            return decoded
        }
    }

    /**
     * Returning value keeps encode, decode and the Gson names in agreement, since all three rely
     * on it.
     */
    override fun toString(): String {
        return value
    }
}
