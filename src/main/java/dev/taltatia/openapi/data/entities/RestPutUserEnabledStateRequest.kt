/*
 * Holds one nullable Boolean, newState, mapped by Gson to the JSON key newState.
 */
package dev.taltatia.openapi.data.entities

import com.google.gson.annotations.SerializedName

data class RestPutUserEnabledStateRequest(
    @SerializedName(value = "newState") var newState: Boolean? = null

)
