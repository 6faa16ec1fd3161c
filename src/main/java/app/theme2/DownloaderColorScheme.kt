/*
 * Groups every colour a theme gives the Compose UI into one value, read through LocalColorScheme.
 * Only darkIconTint may be null, and as a data class, two schemes with equal colours compare
 * equal.
 */
package app.theme2

import androidx.compose.ui.graphics.Color

/**
 * 全局颜色配置类
 */
data class DownloaderColorScheme(
    val primary: Color,
    val activityBg: Color,
    val homeActivityBg: Color,
    val dialogBackground: Color,

    val cardBg: Color,
    val divider: Color,

    val mainText: Color,
    val dialogMainText: Color,
    val dialogSubTextColor: Color,

    val tabBg: Color,
    val tabSelectedBg: Color,
    val unselectedTabText: Color,

    val textFieldPlaceHolder: Color,

    val dialogCancelButton: Color,
    val buttonBorder: Color,
    val homeButtonBorder: Color,
    val drawerMenuSubtitle: Color,
    val darkIconTint: Color?,

    val pagerIndicatorDefault: Color,
    val videoQualityBoxBorder: Color,
) {
    init {
        primary.copy(alpha = 0.2f)
    }
}
