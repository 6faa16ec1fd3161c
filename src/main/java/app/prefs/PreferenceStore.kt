/*
 * Suspends while the DataStore edit stores value as a string preference under key, replacing any
 * earlier value stored there.
 */
package app.prefs

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey

/** Writes to a preferences store. */
object PreferenceStore {
    @JvmStatic
    suspend fun putString(dataStore: DataStore<Preferences>, key: String, value: String) {
        dataStore.edit { it[stringPreferencesKey(key)] = value }
    }
}
