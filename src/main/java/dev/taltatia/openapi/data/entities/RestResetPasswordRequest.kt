package dev.taltatia.openapi.data.entities

import com.google.gson.annotations.SerializedName

/**
 * Starts a password reset for the account with this e-mail.
 */
data class RestResetPasswordRequest(
  @SerializedName("email") var email: String
)
