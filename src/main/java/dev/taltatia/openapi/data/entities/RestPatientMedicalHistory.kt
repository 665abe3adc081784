/*
 * Holds a patient's medical history as Gson-mapped fields, each bound to the JSON key named in its
 * SerializedName annotation, so renaming a Kotlin property leaves the wire name unchanged. Every
 * field is nullable and defaults to null, so a key missing from the payload stays null rather than
 * becoming false. Three free-text String fields sit beside the yes/no flags that share their
 * prefix.
 */
package dev.taltatia.openapi.data.entities

import com.google.gson.annotations.SerializedName

/**
 * A null flag means no value was given, which is distinct from an explicit false, and Gson's
 * default settings leave null fields out when serializing.
 */
data class RestPatientMedicalHistory(
    @SerializedName("ictus") var ictus: Boolean? = null,
    @SerializedName("ictusNextHours") var ictusNextHours: Boolean? = null,
    @SerializedName("headTrauma") var headTrauma: Boolean? = null,
    @SerializedName("encephalitisOrMeningitis") var encephalitisOrMeningitis: Boolean? = null,
    @SerializedName("hypertension") var hypertension: Boolean? = null,
    @SerializedName("hypertensionTherapy") var hypertensionTherapy: Boolean? = null,
    @SerializedName("diabetes") var diabetes: Boolean? = null,
    @SerializedName("drugOrAlcohol") var drugOrAlcohol: Boolean? = null,
    @SerializedName("neurosurgery") var neurosurgery: Boolean? = null,
    @SerializedName("readOrWriteDifficulty") var readOrWriteDifficulty: Boolean? = null,
    @SerializedName("supportTeachers") var supportTeachers: Boolean? = null,
    @SerializedName("hospitalPsychology") var hospitalPsychology: Boolean? = null,
    @SerializedName("hospitalPsychologyText") var hospitalPsychologyText: String? = null,
    @SerializedName("hospitalNeuralIssues") var hospitalNeuralIssues: Boolean? = null,
    @SerializedName("hospitalNeuralIssuesText") var hospitalNeuralIssuesText: String? = null,
    @SerializedName("drugs") var drugs: Boolean? = null,
    @SerializedName("drugsText") var drugsText: String? = null
)
