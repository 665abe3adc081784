package dev.taltatia.openapi.data.entities

import com.google.gson.annotations.SerializedName

/**
 * Role-specific user data; the count stays null when absent from the JSON.
 */
data class RestUserData(

    @SerializedName("pharmacistAvailableTests")
    var pharmacistAvailableTests: Int? = null

)
