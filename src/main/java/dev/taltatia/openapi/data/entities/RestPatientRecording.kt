/*
 * Holds the id and index of one patient recording, bound to JSON keys by Gson.
 */
package dev.taltatia.openapi.data.entities

import com.google.gson.annotations.SerializedName

import java.util.UUID

data class RestPatientRecording(
    @SerializedName("id") var id: UUID,
    @SerializedName("index") var index: Int
)
