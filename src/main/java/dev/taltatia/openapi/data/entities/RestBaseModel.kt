/*
 * Gson-mapped audit fields recording who created and who last modified a record and when, with
 * every field nullable and defaulting to null.
 */
package dev.taltatia.openapi.data.entities

import com.google.gson.annotations.SerializedName
import java.time.OffsetDateTime

data class RestBaseModel(
    @SerializedName("createdBy")
    var createdBy: String? = null,

    @SerializedName("creationDate")
    var creationDate: OffsetDateTime? = null,

    @SerializedName("lastModifiedBy")
    var lastModifiedBy: String? = null,

    @SerializedName("lastModifiedDate")
    var lastModifiedDate: OffsetDateTime? = null
)
