package app.base

import androidx.fragment.app.Fragment
import events.EventBus

/**
 * The app's fragment base. pageKind tells the screens' pages apart in the log; onPageShown runs
 * each time the page comes to the front (onResume).
 */
open class BaseFragment(val pageKind: Int) : Fragment() {

    override fun onResume() {
        super.onResume()
        EventBus.post { "${javaClass.simpleName} shown, kind=$pageKind" }
        onPageShown()
    }

    /** The page is in front again. */
    open fun onPageShown() {
    }
}
