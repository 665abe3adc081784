/*
 * Request body for creating a user, where email, role and profile data are all required and none
 * is nullable.
 */
package dev.taltatia.openapi.data.entities

import com.google.gson.annotations.SerializedName

data class RestUserCreatePayload(

    @SerializedName("email")
    var email: String,

    @SerializedName("role")
    var role: RestUserRole,

    @SerializedName("data")
    var data: RestUserDataPayload
)
