/*
 * Carries counts under string keys for users and for patients, and either map stays null when
 * absent from the JSON.
 */
package dev.taltatia.openapi.data.entities

import com.google.gson.annotations.SerializedName

data class RestOverallStatistics(
    @SerializedName("users")
    var users: Map<String, Long>? = null,

    @SerializedName("patients")
    var patients: Map<String, Long>? = null,
)
