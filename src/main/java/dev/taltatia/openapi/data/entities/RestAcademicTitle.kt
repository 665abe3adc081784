/*
 * Gson-mapped enum of academic title levels whose constants carry their own wire name; encode
 * returns that name for a constant and null for anything else, while decode reverses it.
 */
package dev.taltatia.openapi.data.entities

import com.google.gson.annotations.SerializedName

enum class RestAcademicTitle(val value: String) {
    @SerializedName("PRIMARY")
    PRIMARY("PRIMARY"),

    @SerializedName("MIDDLE_SCHOOL")
    MIDDLE_SCHOOL("MIDDLE_SCHOOL"),

    @SerializedName("PROFESSIONAL_QUALIFICATION")
    PROFESSIONAL_QUALIFICATION("PROFESSIONAL_QUALIFICATION"),

    @SerializedName("HIGH_SCHOOL")
    HIGH_SCHOOL("HIGH_SCHOOL"),

    @SerializedName("UNIVERSITY")
    UNIVERSITY("UNIVERSITY"),

    @SerializedName("PHD")
    PHD("PHD");

    override fun toString(): String {
        return value
    }

    companion object {
        fun encode(data: Any?): String? {
            return if (data is RestAcademicTitle) data.toString() else null
        }

        fun decode(data: Any?): RestAcademicTitle? {
            if (data != null) {
                val dataStr = data.toString().lowercase()
                for (value in values()) {
                    // A constant matches directly; any other value is compared by its lowercased
                    // toString, so "phd" gives PHD, and null or unmatched input gives null.
                    if (data == value) return value
                    if (dataStr == value.toString().lowercase()) return value
                }
            }
            return null
        }
    }
}
