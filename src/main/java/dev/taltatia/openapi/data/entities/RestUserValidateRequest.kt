package dev.taltatia.openapi.data.entities

import com.google.gson.annotations.SerializedName

/**
 * Request body holding the e-mail of the pharmacy or promoter entry to validate.
 */
data class RestUserValidateRequest(
    @SerializedName("email") var email: String
)
