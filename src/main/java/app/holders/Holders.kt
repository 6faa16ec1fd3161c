package app.holders

/*
 * The hooks the home screen fills when it starts (app.mainui.ProviderSetupCoroutine): each counts
 * one kind of use for the member center. Null until set.
 */

/** The hook run when an ad is held back for a VIP user (the screens' [callbacks.CallbackHolder]). */
typealias CallbackHolder = callbacks.CallbackHolder

/** The hook that counts played preview videos: run when the preview opens and at each swipe. */
object InitHolder {
    @JvmStatic
    var thunk: (() -> Any?)? = null
        set(value) {
            field = value
            val hook: (() -> Unit)? = value?.let { run -> { run(); Unit } }
            startup.InitHolder.instance = hook
            app.init.InitHolder.onPageSwitched = hook
        }
}

/** The hook that counts bulk downloads: run after each task the personal page queues. */
typealias MiscHolder = app.hooks.ThunkHolder

/** The hook that counts downloads made without login; nothing in this tree runs it yet. */
object IndexedHolder {
    @JvmField
    var thunk: (() -> Any?)? = null
}
