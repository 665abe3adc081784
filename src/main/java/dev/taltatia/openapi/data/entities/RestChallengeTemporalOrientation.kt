/*
 * Gson-mapped temporal-orientation challenge data holding day of week, month and season as strings
 * and day of month and year as ints, all nullable.
 */
package dev.taltatia.openapi.data.entities

import com.google.gson.annotations.SerializedName

data class RestChallengeTemporalOrientation(
    @SerializedName("dayOfWeek")
    var dayOfWeek: String? = null,

    @SerializedName("dayOfMonth")
    var dayOfMonth: Int? = null,

    @SerializedName("month")
    var month: String? = null,

    @SerializedName("year")
    var year: Int? = null,

    @SerializedName("season")
    var season: String? = null
)
