/*
 * Gson maps this payload to a JSON object holding one "valid" boolean.
 */
package dev.taltatia.openapi.data.entities

import com.google.gson.annotations.SerializedName

data class RestUserValidatePayload(
    @SerializedName("valid") var valid: Boolean
)
