/*
 * Persists the account uid and the third-party login model in the preferences DataStore, with the
 * model stored as Gson JSON. Reads take the first snapshot of the store's data. saveUid writes
 * both keys and turns null values into empty strings.
 */
package account

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import com.synerix.android.atlasvaccount.model.ThirdPartyModel
import com.google.gson.Gson
import kotlinx.coroutines.flow.firstOrNull

/**
 * 账号数据存储，保存 synerix_uid 与第三方登录信息（third_party_uid）。
 */
internal class SynerixAccountStore(
    private val appContext: Context,
    private val gson: Gson
) {

    /** A store that reads and writes the third-party model with a default Gson. */
    constructor(appContext: Context) : this(appContext, Gson())

    val dataStore by lazy { appContext.synerixAccountStore }

    suspend fun getString(store: DataStore<Preferences>, key: String, default: String?): String? {
        // firstOrNull gives null if the flow ends without emitting; default is then returned, just
        // as when the key is absent.
        val preferences = store.data.firstOrNull()
        return preferences?.get(stringPreferencesKey(key)) ?: default
    }

    /**
     * An empty string, which saveUid stores for a null model, makes Gson return null here.
     */
    suspend fun getThirdPartyModel(): ThirdPartyModel? =
        getString(dataStore, KEY_THIRD_PARTY_UID, null)?.let { gson.fromJson(it, ThirdPartyModel::class.java) }

    suspend fun saveUid(uid: String?, thirdParty: ThirdPartyModel?) {
        // The uid and the JSON are committed in two separate edits, uid first.
        dataStore.edit { it[stringPreferencesKey(KEY_UID)] = uid.orEmpty() }
        val thirdPartyJson = thirdParty?.let { gson.toJson(it) }.orEmpty()
        dataStore.edit { it[stringPreferencesKey(KEY_THIRD_PARTY_UID)] = thirdPartyJson }
    }

    private companion object {
        private const val KEY_UID = "synerix_uid"
        private const val KEY_THIRD_PARTY_UID = "third_party_uid"
    }
}
