package dev.taltatia

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

/**
 * One preferences file for the whole app: settings and tokens share it, since DataStore allows a
 * single active instance per file.
 */
val Context.dataStore: DataStore<Preferences> by preferencesDataStore(name = "preferences")

/**
 * The same store as [dataStore], in function form.
 */
@JvmName("dataStoreOf")
fun Context.getDataStore(): DataStore<Preferences> = dataStore
