/*
 * Holds a user as mapped to and from JSON by Gson field names; id, email and role are declared
 * non-null, while the status flags, last access time, profile data and statistics are optional.
 */
package dev.taltatia.openapi.data.entities

import com.google.gson.annotations.SerializedName
import java.time.OffsetDateTime
import java.util.UUID

data class RestUser(

    @SerializedName("id")
    var id: UUID,

    @SerializedName("email")
    var email: String,

    @SerializedName("role")
    var role: RestUserRole,

    @SerializedName("locked")
    var locked: Boolean? = null,

    @SerializedName("enabled")
    var enabled: Boolean? = null,

    @SerializedName("verified")
    var verified: Boolean? = null,

    @SerializedName("lastAccessDate")
    var lastAccessDate: OffsetDateTime? = null,

    @SerializedName("data")
    var data: RestUserData? = null,

    @SerializedName("statistics")
    var statistics: RestUserStatisticsData? = null

)
