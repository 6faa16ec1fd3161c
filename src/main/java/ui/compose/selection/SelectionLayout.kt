/*
 * Turns an annotated text's link annotations into composable hit areas. The init block copies each
 * link's base style onto pendingText. Content emits one clickable, hoverable Box per non-empty
 * link. Each Box is clipped to the link's glyph path once a TextLayoutResult has been stored in
 * selectionState. Styled links also track their interaction flags and register a callback in
 * observers through observeInputs. SelectionObserver removes that callback when the effect is
 * disposed.
 */
package ui.compose.selection

import androidx.compose.foundation.clickable
import androidx.compose.foundation.hoverable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.input.pointer.PointerIcon
import androidx.compose.ui.input.pointer.pointerHoverIcon
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import ui.compose.platform.LinkMeasureCondition
import kotlin.math.min

class SelectionLayout(
    val text: AnnotatedString,
) {

    /**
     * Stays null until a layout result is stored; until then link boxes are not clipped.
     */
    val selectionState = mutableStateOf<TextLayoutResult?>(null)

    var pendingText: AnnotatedString

    init {
        // Copies the base style of every link onto the text as a span style.
        val builder = AnnotatedString.Builder()
        builder.append(text)
        val links = text.getLinkAnnotations(0, text.length)
        for (index in 0 until links.size) {
            val range = links[index]
            val style = range.item.styles?.style
            // Links without a base style keep the plain text style.
            if (style != null) {
                builder.addStyle(style, range.start, range.end)
            }
        }
        pendingText = builder.toAnnotatedString()
    }

    /**
     * Holds one callback for each active observeInputs effect; it is state-backed, so readers
     * recompose when callbacks are added or removed.
     */
    val observers = mutableStateListOf<(SelectionState) -> Unit>()

    @Composable
    fun Content() {
        val uriHandler = LocalUriHandler.current
        val current = pendingText
        val links = current.getLinkAnnotations(0, current.length)
        for (index in 0 until links.size) {
            val range = links[index]
            val start = range.start
            val end = range.end
            // Empty links are skipped; with start equal to end, end - 1 would point before the
            // link.
            if (start != end) {
                val shouldMeasure = LinkMeasureCondition(this, 1).invoke()
                var path: Path? = null
                if (shouldMeasure) {
                    val layoutResult = selectionState.value
                    if (layoutResult != null) {
                        path = layoutResult.getPathForRange(start, end)
                        val firstBox = layoutResult.getBoundingBox(start)
                        val lastBox = layoutResult.getBoundingBox(end - 1)
                        // For a link on one line with its first glyph at x=40 and its last at
                        // x=90, left is 40. For a link spanning lines, left is 0, so the path
                        // keeps its horizontal offset from the text's left edge.
                        val left = if (layoutResult.getLineForOffset(start) == layoutResult.getLineForOffset(end)) {
                            min(lastBox.left, firstBox.left)
                        } else {
                            0f
                        }
                        // Moves the path so that it is relative to the link's own bounds.
                        path.translate(-Offset(left, firstBox.top))
                    }
                }
                val shape = if (path != null) PathOutline(path) else null
                var modifier: Modifier = Modifier
                if (shape != null) {
                    modifier = Modifier.clip(shape)
                }
                // Hover and click share this source, so the collector below sees both kinds of
                // interaction.
                val interactionSource = remember { MutableInteractionSource() }
                val linkModifier = modifier
                    .then(LinkBoundsElement(LinkBoundsMeasure(this, start, end)))
                    .hoverable(interactionSource)
                    .pointerHoverIcon(PointerIcon.Hand)
                    .semantics(properties = LinkSemantics)
                // The handler is rebuilt only when the layout, the range or the URI handler
                // changes.
                val onClick = remember(this, range, uriHandler) { LinkClickHandler(this, range, uriHandler) }
                Box(linkModifier.clickable(interactionSource = interactionSource, indication = null, onClick = onClick))

                val link = range.item
                val styles = link.styles
                // Interaction state is tracked only when the link has at least one style to apply.
                if (styles != null && (styles.style != null || styles.focusedStyle != null ||
                        styles.hoveredStyle != null || styles.pressedStyle != null)
                ) {
                    val linkState = remember { LinkInteractionState() }
                    val collector = remember { LinkInteractionCollector(linkState, interactionSource) }
                    LaunchedEffect(interactionSource, collector)
                    // Each flag bit is read on its own and passed as an effect input, so a change
                    // in any of them restarts the observer.
                    val stateFlag2 = (linkState.flags.intValue and 2) != 0
                    val flags = linkState.flags
                    val stateFlag1 = (flags.intValue and 1) != 0
                    val stateFlag4 = (flags.intValue and 4) != 0
                    val onInput = remember(this, range) { LinkStyleApplier(this, range, linkState) }
                    observeInputs(
                        stateFlag2,
                        stateFlag1,
                        stateFlag4,
                        link.styles?.style,
                        link.styles?.focusedStyle,
                        link.styles?.hoveredStyle,
                        link.styles?.pressedStyle,
                        onInput = onInput,
                    )
                }
            }
        }
    }

    @Composable
    fun observeInputs(vararg inputs: Any?, onInput: (SelectionState) -> Unit) {
        DisposableEffect(onInput, *inputs) {
            observers.add(onInput)
            SelectionObserver(this@SelectionLayout, onInput)
        }
    }
}
