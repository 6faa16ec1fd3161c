package app.download.callback

import androidx.compose.ui.geometry.Size
import kotlinx.coroutines.flow.MutableStateFlow

/** The draw size a composable image reports as it is laid out ([Size.Unspecified] until then). */
class SizeSource {
    val settings: MutableStateFlow<Size> = MutableStateFlow(Size.Unspecified)
}
