/*
 * Reads and writes two preferences, the offline-mode flag and a promoter pharmacy email, in the
 * app's Preferences DataStore. Readers return flows that emit the current value, or null when it
 * was never set, and writers suspend until the edit is persisted.
 */
package dev.taltatia.network.utils

import android.content.Context
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import dev.taltatia.dataStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class SettingsManager(private val context: Context) {
    companion object {
        internal val OFFLINE_MODE_KEY = booleanPreferencesKey("offline-mode")

        internal val PROMOTER_PHARMACY_EMAIL = stringPreferencesKey("promoter-pharmacy-email")
    }

    /**
     * Emits again each time the DataStore changes, including changes to other keys.
     */
    fun isOfflineMode(): Flow<Boolean?> = context.dataStore.data
        .map { settings -> settings[OFFLINE_MODE_KEY] }

    fun getPromoterPharmacyEmail(): Flow<String?> = context.dataStore.data
        .map { settings -> settings[PROMOTER_PHARMACY_EMAIL] }

    suspend fun setOfflineMode(offlineMode: Boolean) {
        context.dataStore.edit { settings ->
            settings[OFFLINE_MODE_KEY] = offlineMode
        }
    }

    suspend fun setPromoterPharmacyEmail(email: String) {
        context.dataStore.edit { settings ->
            settings[PROMOTER_PHARMACY_EMAIL] = email
        }
    }
}
