/*
 * Pairs a question string with an answer string under Gson JSON keys of the same names.
 */
package dev.taltatia.openapi.data.entities

import com.google.gson.annotations.SerializedName

data class RestQAPair(
  @SerializedName("question") var question: String,
  @SerializedName("answer") var answer: String
)
