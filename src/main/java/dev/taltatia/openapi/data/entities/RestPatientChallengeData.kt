/*
 * Gson-mapped detail data for a challenge: date and season values, three groups that each pair a
 * string-to-boolean map with a string-to-image-list map, and a mutable list of RestQAPair phases.
 */
package dev.taltatia.openapi.data.entities

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable with a null default, so an instance may fill only some groups and
 * readers must null-check each one.
 */
data class RestPatientChallengeData(
    @SerializedName("dayOfWeek")
    var dayOfWeek: String? = null,

    @SerializedName("dayOfMonth")
    var dayOfMonth: Int? = null,

    @SerializedName("month")
    var month: String? = null,

    @SerializedName("year")
    var year: Int? = null,

    @SerializedName("season")
    var season: String? = null,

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
    var shapeAndColorImages: Map<String, List<String>>? = null,

    @SerializedName("phases")
    var phases: MutableList<RestQAPair>? = null,
)
