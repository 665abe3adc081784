/*
 * Wraps a single UUID under the Gson JSON key token.
 */
package dev.taltatia.openapi.data.entities

import com.google.gson.annotations.SerializedName

import java.util.UUID

data class RestSigninRenewRequest(
  @SerializedName("token") var token: UUID
)
