package dev.taltatia.utils

import android.util.Patterns

/**
 * Usernames are e-mail addresses, so the same check also serves the patient's e-mail.
 */
fun isValidUsername(username: String): Boolean {
    return Patterns.EMAIL_ADDRESS.matcher(username).matches()
}
