/*
 * Carries paging metadata for a patient listing, which Gson reads and writes under the annotated
 * keys.
 */
package dev.taltatia.openapi.data.entities

import com.google.gson.annotations.SerializedName

/**
 * The property propertySize maps to the JSON key "size", and total is a Long while count is an
 * Int.
 */
data class RestPatientPaged(
    @SerializedName("page") var page: Int? = null,
    @SerializedName("size") var propertySize: Int? = null,
    @SerializedName("sort") var sort: String? = null,
    @SerializedName("total") var total: Long? = null,
    @SerializedName("count") var count: Int? = null
)
