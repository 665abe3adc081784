/*
 * Gson maps this payload to a JSON body with "email", "role" and "data" keys.
 */
package dev.taltatia.openapi.data.entities

import com.google.gson.annotations.SerializedName

data class RestUserUpdatePayload(
    @SerializedName("email") var email: String,
    @SerializedName("role") var role: RestUserRole,
    @SerializedName("data") var data: RestUserDataPayload
)
