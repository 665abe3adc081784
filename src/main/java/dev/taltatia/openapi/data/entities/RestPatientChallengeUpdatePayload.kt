/*
 * Gson-mapped challenge type and status; both are non-null and have no defaults.
 */
package dev.taltatia.openapi.data.entities

import com.google.gson.annotations.SerializedName

data class RestPatientChallengeUpdatePayload(
    @SerializedName("name")
    var name: RestChallengeType,

    @SerializedName("status")
    var status: RestChallengeStatus,
)
