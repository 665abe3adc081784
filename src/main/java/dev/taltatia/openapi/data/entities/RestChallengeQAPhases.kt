/*
 * Gson-mapped wrapper around a nullable list of RestQAPair phases, kept in list order.
 */
package dev.taltatia.openapi.data.entities

import com.google.gson.annotations.SerializedName

data class RestChallengeQAPhases(
    @SerializedName("phases")
    var phases: List<RestQAPair>? = null
)
