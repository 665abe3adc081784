/*
 * Pairs a UUID token with a password string under the Gson keys token and password.
 */
package dev.taltatia.openapi.data.entities

import com.google.gson.annotations.SerializedName

import java.util.UUID

data class RestResetPasswordConfirmRequest(
  @SerializedName("token") var token: UUID,
  @SerializedName("password") var password: String
)
