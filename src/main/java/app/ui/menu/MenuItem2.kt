package app.ui.menu

import selnevia.instagram.video.downloader.photo.R

/**
 * The entries of the drawer menu, in no particular order (the drawer picks and orders them);
 * [LINE] is a separator row. Title, switch state and red dot may change while the app runs.
 */
enum class MenuItem2(
    val iconRes: Int,
    var titleRes: Int,
    val subtitleRes: Int = 0,
    val showArrow: Boolean = true,
    val showDivider: Boolean = false,
    var toggleState: ToggleState = ToggleState.NO_USE,
) {
    BROWSER(R.drawable.ic_menu_browser, R.string.menu_browser),
    DOWNLOAD_HISTORY(R.drawable.ic_menu_download_history, R.string.menu_download_history),
    HELP(R.drawable.ic_menu_help, R.string.menu_help),
    FEEDBACK(R.drawable.ic_menu_feedback, R.string.menu_feedback),
    SHOW_SELECT(R.drawable.ic_menu_select_mode, R.string.menu_select_mode, showArrow = false, toggleState = ToggleState.UNCHECKED),
    /** The night-mode switch (the drawer's name; the click handler calls it [NIGHT_MODE]). */
    AUTO_SAVE(R.drawable.ic_menu_night_mode, R.string.menu_night_mode, showArrow = false, toggleState = ToggleState.UNCHECKED),
    LANGUAGE(R.drawable.ic_menu_language, R.string.menu_language),
    RECOMMEND_FRIEND(R.drawable.ic_menu_recommend_friend, R.string.menu_recommend_friend),
    SUBSCRIPTION(R.drawable.ic_menu_subscription, R.string.menu_subscription),
    PRIVACY(R.drawable.ic_menu_privacy, R.string.menu_privacy, showDivider = true),
    DEPLINK(R.drawable.ic_menu_deeplink, R.string.menu_deeplink),
    LINE(0, 0, showArrow = false);

    /** A red dot asks for the user's attention (the recommend entry until it was opened). */
    var showRedDot: Boolean = false

    /** The string the row shows. */
    val title: Int
        get() = titleRes

    /** The click handler's names of the same entries. */
    companion object {
        @JvmField
        val SELECT = SHOW_SELECT

        @JvmField
        val RECOMMEND = RECOMMEND_FRIEND

        @JvmField
        val VIP = SUBSCRIPTION

        @JvmField
        val HISTORY = DOWNLOAD_HISTORY

        @JvmField
        val NIGHT_MODE = AUTO_SAVE
    }
}
