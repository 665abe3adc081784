/*
 * Holds a string token and a UUID refreshToken, matching RestSigninRenewResponse field for field.
 */
package dev.taltatia.openapi.data.entities

import com.google.gson.annotations.SerializedName

import java.util.UUID

data class RestSigninResponse(
  @SerializedName("token") var token: String,
  @SerializedName("refreshToken") var refreshToken: UUID
)
