package dev.taltatia.openapi.data.entities

import com.google.gson.annotations.SerializedName

/**
 * Role-specific user data sent when a user is created or updated.
 */
data class RestUserDataPayload(

    @SerializedName("pharmacistAvailableTests")
    var pharmacistAvailableTests: Int? = null

)
