package app.hooks

import app.parse.MiscThunk

/**
 * A hook run after each task the personal page queues for download; null (the default) runs
 * nothing.
 */
object ThunkHolder {
    @JvmField
    var thunk: MiscThunk? = null
}
