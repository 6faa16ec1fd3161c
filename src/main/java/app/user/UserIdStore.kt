package app.user

import android.content.Context
import com.synerix.android.appcontext.AppContextHolder

/**
 * The purchase account id last seen on a store purchase, kept in the "app_purchase" preferences.
 */
class UserIdStore {
    fun get(): String? =
        checkNotNull(AppContextHolder.applicationContext) { "appContext" }
            .getSharedPreferences("app_purchase", Context.MODE_PRIVATE)
            .getString("purchase_user_id", null)

    fun userId(): String = get().orEmpty()
}
