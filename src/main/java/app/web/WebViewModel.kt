package app.web

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow

class WebViewModel : ViewModel() {
    @JvmField
    val pageTitle = MutableStateFlow("")

    /** Back in the header: the page closes ([close] runs). */
    fun onBackPress(close: () -> Unit) {
        close()
    }

    /** The header title opens the page menu ([show] runs). */
    fun onMenuPress(show: () -> Unit) {
        show()
    }

    /** Logs the current Instagram account out (its cookies are cleared), then runs [done]. */
    fun logout(done: () -> Unit) {
        app.core.suppliers.AccountManager.switchAccount(null, true)
        done()
    }
}
