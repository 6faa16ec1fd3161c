package androidx.appcompat.widget

import app.home.nav.HomeNavAssist

/**
 * A runnable of the app that the build placed in this package (not AppCompat code). Kind 20: the
 * home tab's frequent users are rebuilt once the recent list is laid out.
 */
class Y_2(private val target: Any, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            20 -> (target as HomeNavAssist).doSortRefresh()
        }
    }
}
