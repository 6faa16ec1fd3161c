package tasks

import app.advert.AdManager
import app.util.CommonPrefs
import com.synerix.android.appcontext.AppContextHolder
import events.EventBus

/**
 * Marks that a parse has succeeded (SoldeDex2 runs it on the UI thread after a success that was
 * not intercepted): AdManager.isParseSuccess and the saved "parse_success_key", which App reads at
 * start. Only the first success writes. [kind] is the caller's code; the mark is the same for all.
 */
class ParseSuccessTask(private val kind: Int) : () -> Unit {

    override fun invoke() {
        if (AdManager.isParseSuccess) return
        EventBus.post { "AdvertT setParseSuccess: true ($kind)" }
        AdManager.isParseSuccess = true
        CommonPrefs.putBoolean2(AppContextHolder.appContext, "parse_success_key", true, false)
    }
}
