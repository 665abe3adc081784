/*
 * Compact user identity made of a required UUID plus first, last and company names, each nullable
 * and null by default.
 */
package dev.taltatia.openapi.data.entities

import com.google.gson.annotations.SerializedName
import java.util.UUID

data class RestUserLightRegistry(

    @SerializedName("id")
    var id: UUID,

    @SerializedName("firstName")
    var firstName: String? = null,

    @SerializedName("lastName")
    var lastName: String? = null,

    @SerializedName("companyName")
    var companyName: String? = null,
)
