/*
 * Holds one patient challenge for Gson to map to and from JSON.
 */
package dev.taltatia.openapi.data.entities

import com.google.gson.annotations.SerializedName
import java.util.UUID

/**
 * Only recordings has a default, null, so every other field must be passed when the object is
 * built in code.
 */
data class RestPatientChallenge(
    @SerializedName("id")
    var id: UUID,

    @SerializedName("name")
    var name: RestChallengeType,

    @SerializedName("data")
    var data: RestPatientChallengeData,

    @SerializedName("duration")
    var duration: Long,

    @SerializedName("status")
    var status: RestChallengeStatus,

    @SerializedName("recordings")
    var recordings: List<RestPatientRecording>? = null,
)
