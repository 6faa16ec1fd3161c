/*
 * Exposes the app_purchase preferences DataStore as a Context extension, read by
 * PurchaseDataStore.
 */
package app.purchase2

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

val Context.appPurchaseDataStore: DataStore<Preferences> by preferencesDataStore(
    name = "app_purchase"
)
