@file:JvmName("AccountStoreKt")

package account

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/** The account data kept on the device, in the preferences store of [appContext]. */
class AccountStore(@JvmField val appContext: Context)

/** The delegate of the account preferences store ("account_store"), one store per process. */
@JvmField
val accountStoreDataStore: ReadOnlyProperty<Context, DataStore<Preferences>> = preferencesDataStore(name = "account_store")

/** The account preferences store of a context. */
val Context.accountDataStore: DataStore<Preferences> by accountStoreDataStore

/** The delegated properties of this file, for Java callers of the delegate. */
@JvmField
val propertyDelegates: Array<KProperty<Any?>> = arrayOf(Context::accountDataStore)
