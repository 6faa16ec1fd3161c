package app.window.check

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import app.core.windowConfigDataStore
import com.google.gson.Gson
import com.synerix.android.appcontext.AppContextHolder
import com.zalsabex.android.base.windowcontrol.WindowShowConfig
import com.zalsabex.android.base.windowcontrol.WindowShowStatus

/**
 * Where the window statuses live: the window-config preferences store of the app, holding each
 * status as JSON under its window's key, read through [WindowConfigStore].
 */
class StatusRepository {
    val gson: Gson = Gson()

    val dataStore: DataStore<Preferences> = AppContextHolder.applicationContext!!.windowConfigDataStore

    private val store = WindowConfigStore(dataStore, gson)

    suspend fun getData(windowType: WindowType, config: WindowShowConfig?): WindowShowStatus? =
        store.getData(windowType, config)
}
