/*
 * Holds a string token and a UUID refreshToken, mapped by Gson to JSON keys of the same names.
 */
package dev.taltatia.openapi.data.entities

import com.google.gson.annotations.SerializedName

import java.util.UUID

data class RestSigninRenewResponse(
  @SerializedName("token") var token: String,
  @SerializedName("refreshToken") var refreshToken: UUID
)
