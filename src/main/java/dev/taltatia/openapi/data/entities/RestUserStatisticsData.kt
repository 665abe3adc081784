/*
 * Pending and reviewed patient counts, nullable but defaulting to zero when constructed in Kotlin.
 */
package dev.taltatia.openapi.data.entities

import com.google.gson.annotations.SerializedName

data class RestUserStatisticsData(

    @SerializedName("patientsPending")
    var patientsPending: Long? = 0,

    @SerializedName("patientsReviewed")
    var patientsReviewed: Long? = 0

)
