/*
 * Builds a Coil image request for a data string inside a composable, reusing the same request
 * until the context or the data changes.
 */
package app.download.callback

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import coil.request.ImageRequest

object ImageRequests {
    @Composable
    fun rememberImageRequest(
        data: String
    ): ImageRequest {
        val context =
            LocalContext.current
        val imageRequest = remember(context, data) {
            ImageRequest.Builder(context).data(data).build()
        }
        return imageRequest
    }
}
