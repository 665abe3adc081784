/*
 * Gson-mapped memory-binding challenge data in three groups, perception, shape, and shape with
 * colour, each holding a string-keyed map of booleans plus a string-keyed map of image string
 * lists; every field may be null.
 */
package dev.taltatia.openapi.data.entities

import com.google.gson.annotations.SerializedName

data class RestChallengeMemoryBinding(
    @SerializedName("perception")
    var perception: Map<String, Boolean>? = null,

    @SerializedName("perceptionImages")
    var perceptionImages: Map<String, List<String>>? = null,

    @SerializedName("shape")
    var shape: Map<String, Boolean>? = null,

    @SerializedName("shapeImages")
    var shapeImages: Map<String, List<String>>? = null,

    @SerializedName("shapeAndColor")
    var shapeAndColor: Map<String, Boolean>? = null,

    @SerializedName("shapeAndColorImages")
    var shapeAndColorImages: Map<String, List<String>>? = null
)
