/*
 * Wraps one UUID token, which Gson maps to the JSON key token.
 */
package dev.taltatia.openapi.data.entities

import com.google.gson.annotations.SerializedName

import java.util.UUID

data class RestSignupConfirmRequest(
  @SerializedName("token") var token: UUID
)
