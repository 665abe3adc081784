/*
 * Keeps a token string and a refresh token UUID in the app's preferences DataStore, reading them
 * as flows mapped from its data stream and changing them through edit calls.
 */
package dev.taltatia.network.utils

import android.content.Context
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import dev.taltatia.getDataStore
import java.util.UUID
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class TokenManager(private val context: Context) {

    /**
     * Each access of the getter builds a new flow, which emits again whenever any stored
     * preference changes.
     */
    val token: Flow<String?>
        get() = context.getDataStore().data.map { prefs ->
            prefs[TOKEN_KEY]
        }

    /**
     * Emits null when no refresh token is stored; a malformed stored value makes fromString throw.
     */
    val refreshToken: Flow<UUID?>
        get() = context.getDataStore().data.map { prefs ->
            prefs[REFRESH_TOKEN_KEY]
        }.map {
            // saveTokens stores the UUID as its string form, so it is parsed back here.
            it?.let { UUID.fromString(it) }
        }

    suspend fun saveTokens(token: String, refreshToken: UUID) {
        // Both keys are set inside one edit call, so they are written together.
        context.getDataStore().edit { preferences ->
            preferences[TOKEN_KEY] = token
            preferences[REFRESH_TOKEN_KEY] = refreshToken.toString()
        }
    }

    suspend fun deleteTokens() {
        // Removing a key that is absent leaves the preferences unchanged, so calling this with
        // nothing stored does no harm.
        context.getDataStore().edit { preferences ->
            preferences.remove(TOKEN_KEY)
            preferences.remove(REFRESH_TOKEN_KEY)
        }
    }

    companion object {
        internal val TOKEN_KEY = stringPreferencesKey("jwt-token")
        internal val REFRESH_TOKEN_KEY = stringPreferencesKey("jwt-refresh-token")
    }
}
