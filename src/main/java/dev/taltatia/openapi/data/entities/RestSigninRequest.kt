package dev.taltatia.openapi.data.entities

import com.google.gson.annotations.SerializedName

/**
 * Sign-in credentials: the e-mail the user signs in with and the password.
 */
data class RestSigninRequest(
  @SerializedName("email") var email: String,
  @SerializedName("password") var password: String
)
