/*
 * Holds one patient record as carried by the REST API, with each property bound to a fixed JSON
 * key through Gson's @SerializedName. Renaming a Kotlin property leaves its JSON name unchanged,
 * while editing an annotation string changes the wire format.
 */
package dev.taltatia.openapi.data.entities

import com.google.gson.annotations.SerializedName
import java.time.LocalDate
import java.time.OffsetDateTime
import java.util.UUID

/**
 * Eight properties must be passed to the constructor and the rest default to null, so a caller can
 * set only what it knows. Birthday is a plain LocalDate, while the assigned, reviewed and testing
 * dates keep a time and offset. Every property is a var inside a data class, so equals, hashCode
 * and copy take all of them into account.
 */
data class RestPatient(

    @SerializedName("id")
    var id: UUID,

    @SerializedName("status")
    var status: RestPatientStatus,

    @SerializedName("email")
    var email: String,

    @SerializedName("firstName")
    var firstName: String,

    @SerializedName("lastName")
    var lastName: String,

    @SerializedName("birthday")
    var birthday: LocalDate,

    @SerializedName("gender")
    var gender: RestGender,

    @SerializedName("academicTitle")
    var academicTitle: RestAcademicTitle,

    @SerializedName("jobTitle")
    var jobTitle: String? = null,

    @SerializedName("leftHanded")
    var leftHanded: Boolean? = null,

    @SerializedName("memoryIssues")
    var memoryIssues: Boolean? = null,

    @SerializedName("assignedBy")
    var assignedBy: RestUserLightRegistry? = null,

    @SerializedName("assignedTo")
    var assignedTo: RestUserLightRegistry? = null,

    @SerializedName("reviewedBy")
    var reviewedBy: RestUserLightRegistry? = null,

    @SerializedName("pharmacist")
    var pharmacist: RestUserLightRegistry? = null,

    @SerializedName("assignedDate")
    var assignedDate: OffsetDateTime? = null,

    @SerializedName("reviewedDate")
    var reviewedDate: OffsetDateTime? = null,

    @SerializedName("testingDate")
    var testingDate: OffsetDateTime? = null,

    @SerializedName("medicalHistory")
    var medicalHistory: RestPatientMedicalHistory? = null,

    @SerializedName("challenges")
    var challenges: List<RestPatientChallenge>? = null,

    @SerializedName("notes")
    var notes: String? = null,
)
