/*
 * A composable wrapper that draws the given dialog's renderContent inside DownloaderTheme, for use
 * as a ComposeView's content.
 */
package app.paywall

import androidx.compose.runtime.Composable
import app.theme2.DownloaderTheme

class DialogContentLambda(
    private val dialog: FestivalDiscountDialog
) {
    @Composable
    operator fun invoke() {
        DownloaderTheme { dialog.renderContent() }
    }
}
