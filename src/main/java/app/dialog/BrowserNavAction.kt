package app.dialog

/** The browser page's navigation menu items, in menu order (BrowserActivity dispatches by ordinal). */
enum class BrowserNavAction {
    PREVIOUS,
    NEXT,
    REFRESH,
    HOME
}
