package app.theme2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider

/**
 * The app's colour scheme built from [DownloaderColors]; the parts those colours leave open take their nearest
 * neighbour (borders from [DownloaderColors.buttonBorder], the drawer subtitle from the dialog sub-text) and icons
 * keep their own colours (no tint).
 */
val DownloaderLightColors = DownloaderColorScheme(
    primary = DownloaderColors.primary,
    activityBg = DownloaderColors.activityBg,
    homeActivityBg = DownloaderColors.homeActivityBg,
    dialogBackground = DownloaderColors.dialogBackground,
    cardBg = DownloaderColors.cardBg,
    divider = DownloaderColors.divider,
    mainText = DownloaderColors.mainText,
    dialogMainText = DownloaderColors.dialogMainText,
    dialogSubTextColor = DownloaderColors.dialogSubText,
    tabBg = DownloaderColors.tabBg,
    tabSelectedBg = DownloaderColors.tabSelectedBg,
    unselectedTabText = DownloaderColors.unselectedTabText,
    textFieldPlaceHolder = DownloaderColors.textFieldPlaceHolder,
    dialogCancelButton = DownloaderColors.dialogCancelButton,
    buttonBorder = DownloaderColors.buttonBorder,
    homeButtonBorder = DownloaderColors.buttonBorder,
    drawerMenuSubtitle = DownloaderColors.dialogSubText,
    darkIconTint = null,
    pagerIndicatorDefault = DownloaderColors.divider,
    videoQualityBoxBorder = DownloaderColors.buttonBorder,
)

/** Provides [LocalColorScheme] (read by the themed composables, e.g. [app.ui.TintedIcon]) to [content]. */
@Composable
fun DownloaderTheme(content: @Composable () -> Unit) {
    CompositionLocalProvider(LocalColorScheme provides DownloaderLightColors, content = content)
}
