package login

import androidx.lifecycle.MutableLiveData

/** Whether the WebView holds a logged-in Instagram session, for the screens that follow it. */
class LoginStateHolder private constructor() {
    @JvmField
    val isLoggedIn = MutableLiveData<Boolean>()

    companion object {
        @get:JvmName("lazyInstance")
        private val instance by lazy { LoginStateHolder() }

        @JvmStatic
        fun getInstance(): LoginStateHolder = instance
    }
}
