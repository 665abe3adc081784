/*
 * Holds an optional notes string that Gson maps to the JSON key notes.
 */
package dev.taltatia.openapi.data.entities

import com.google.gson.annotations.SerializedName

data class RestPostPatientCompleteRequest(
    @SerializedName(value = "notes") var notes: String? = null

)
