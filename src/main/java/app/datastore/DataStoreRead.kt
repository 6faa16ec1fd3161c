@file:JvmName("DataStoreRead")

package app.datastore

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.first

/** The value stored under the preference named key, whatever its type, or default when absent. */
suspend fun DataStore<Preferences>.read(key: String, default: Any?): Any? {
    val prefs = data.first()
    return prefs.asMap().entries.firstOrNull { it.key.name == key }?.value ?: default
}
