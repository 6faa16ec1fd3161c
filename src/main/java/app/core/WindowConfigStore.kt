/*
 * Provides a Preferences DataStore for window settings, shared across all Contexts.
 */
package app.core

import android.content.Context
import androidx.datastore.preferences.preferencesDataStore

val Context.windowConfigDataStore by preferencesDataStore(
    name = "window_config_datastore",
)
