/*
 * Gson-mapped challenge type, detail data and duration, with no id, status or recordings.
 */
package dev.taltatia.openapi.data.entities

import com.google.gson.annotations.SerializedName

/**
 * All fields default to null, so any of them may be left unset.
 */
data class RestPatientChallengeCreatePayload(
    @SerializedName("name")
    var name: RestChallengeType? = null,

    @SerializedName("data")
    var data: RestPatientChallengeData? = null,

    @SerializedName("duration")
    var duration: Long? = null,
)
