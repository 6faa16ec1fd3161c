/*
 * Composition local for the current colour scheme; reading it with no provider above fails with
 * the error below.
 */
package app.theme2

import androidx.compose.runtime.staticCompositionLocalOf

val LocalColorScheme = staticCompositionLocalOf<DownloaderColorScheme> {
    error("No LocalColorScheme provides")
}
