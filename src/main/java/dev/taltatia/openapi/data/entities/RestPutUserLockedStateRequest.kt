/*
 * Carries a nullable newState flag with the same field and JSON key as
 * RestPutUserEnabledStateRequest.
 */
package dev.taltatia.openapi.data.entities

import com.google.gson.annotations.SerializedName

data class RestPutUserLockedStateRequest(
    @SerializedName(value = "newState") var newState: Boolean? = null

)
