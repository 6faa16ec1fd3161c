/*
 * Gives every Context one shared preferences DataStore, file "synerix_account_store", which holds
 * the account uid and third-party data.
 */
package account

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

internal val Context.synerixAccountStore: DataStore<Preferences> by preferencesDataStore(
    name = "synerix_account_store"
)
