/*
 * Holds the JSON body for creating a patient, mapped field by field through Gson; the first five
 * constructor parameters must be given, while every later one is nullable and defaults to null, so
 * a default Gson instance leaves unset ones out of the output.
 */
package dev.taltatia.openapi.data.entities

import com.google.gson.annotations.SerializedName
import java.time.LocalDate
import java.time.OffsetDateTime
import java.util.UUID

/**
 * Each SerializedName repeats its property name, so renaming a Kotlin property keeps the JSON key
 * unchanged.
 */
data class RestPatientCreatePayload(
  @SerializedName("externalId")
  var externalId: UUID,
  @SerializedName("email")
  var email: String,
  @SerializedName("gender")
  var gender: RestGender,
  @SerializedName("academicTitle")
  var academicTitle: RestAcademicTitle,
  @SerializedName("challenges")
  var challenges: MutableList<RestPatientChallengeCreatePayload>,
  @SerializedName("testingDate")
  var testingDate: OffsetDateTime? = null,
  @SerializedName("firstName")
  var firstName: String? = null,
  @SerializedName("lastName")
  var lastName: String? = null,
  @SerializedName("birthday")
  var birthday: LocalDate? = null,
  @SerializedName("jobTitle")
  var jobTitle: String? = null,
  @SerializedName("leftHanded")
  var leftHanded: Boolean? = null,
  @SerializedName("memoryIssues")
  var memoryIssues: Boolean? = null,
  @SerializedName("medicalHistory")
  var medicalHistory: RestPatientMedicalHistory? = null,
)
