/*
 * Paging metadata for user lists, with every field nullable; the Kotlin property propertySize maps
 * to the JSON key size.
 */
package dev.taltatia.openapi.data.entities

import com.google.gson.annotations.SerializedName

data class RestUserPaged (

    @SerializedName("page")
    var page : Int? = null,

    @SerializedName("size")
    var propertySize : Int? = null,

    @SerializedName("sort")
    var sort : String? = null,

    @SerializedName("total")
    var total : Long? = null,

    @SerializedName("count")
    var count : Int? = null

)
