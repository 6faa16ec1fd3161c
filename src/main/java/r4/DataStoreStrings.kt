package r4

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.first

/** The string stored under [key], or [default] when there is none. */
suspend fun DataStore<Preferences>.getString(key: String, default: String?): String? =
    data.first()[stringPreferencesKey(key)] ?: default

/** Stores [value] under [key]. */
suspend fun DataStore<Preferences>.putString(key: String, value: String) {
    edit { it[stringPreferencesKey(key)] = value }
}
