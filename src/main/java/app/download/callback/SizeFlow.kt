package app.download.callback

import androidx.compose.ui.geometry.Size as ComposeSize
import coil.size.Dimension
import coil.size.Size
import kotlin.math.roundToInt
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * A [Flow] that maps the draw sizes of [constraints] to [Size] instances. An unspecified size
 * maps to [Size.ORIGINAL]; sizes below half a pixel in either dimension are skipped.
 */
internal class SizeFlow(private val constraints: MutableStateFlow<ComposeSize>) : Flow<Size> {

    override suspend fun collect(collector: FlowCollector<Size>) {
        constraints.collect(SizeCollector(collector))
    }

    /**
     * Converts each Compose size; a too-small size emits nothing.
     */
    private class SizeCollector(private val collector: FlowCollector<Size>) : FlowCollector<ComposeSize> {
        override suspend fun emit(value: ComposeSize) {
            val size = when {
                value == ComposeSize.Unspecified -> Size.ORIGINAL
                // Both sides must be at least half a pixel, so neither rounds to zero. An infinite
                // or NaN side becomes Undefined, e.g. 100.4 x Infinity gives Pixels(100) x
                // Undefined.
                value.width >= 0.5 && value.height >= 0.5 -> Size(
                    width = value.width.takeIf { !it.isInfinite() && !it.isNaN() }
                        ?.roundToInt()?.let { Dimension.Pixels(it) } ?: Dimension.Undefined,
                    height = value.height.takeIf { !it.isInfinite() && !it.isNaN() }
                        ?.roundToInt()?.let { Dimension.Pixels(it) } ?: Dimension.Undefined
                )
                else -> null
            }
            // Skipped sizes are not replaced, so collectors wait for the next usable size.
            if (size != null) {
                collector.emit(size)
            }
        }
    }
}
