/*
 * Describes one page of a listed result. The JSON key "size" is read into propertySize, and each
 * field stays null when missing.
 */
package dev.taltatia.openapi.data.entities

import com.google.gson.annotations.SerializedName

data class RestPageableResponse(
    @SerializedName("page")
    var page: Int? = null,

    @SerializedName("size")
    var propertySize: Int? = null,

    @SerializedName("sort")
    var sort: String? = null,

    @SerializedName("total")
    var total: Long? = null,

    @SerializedName("count")
    var count: Int? = null,
)
