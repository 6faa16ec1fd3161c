/*
 * Turns a styled string resource into a Compose annotated string. The plain text is copied first,
 * then each supported span of the resource is replayed as a style over the same character range.
 * Spans of any other kind are dropped, but their text is kept.
 */
package app.text

import android.graphics.Typeface
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration

/**
 * The string resource [id] as an annotated string: its bold, italic, underline and colour spans kept. With [args]
 * the resource is formatted first (Android keeps no spans through formatting).
 */
@Composable
fun annotatedStringResource(id: Int, vararg args: Any): AnnotatedString {
    val resources = LocalContext.current.resources
    // getText keeps the resource's spans. getString with arguments returns a plain String, so the
    // formatted case takes the early return on the next line.
    val text: CharSequence = if (args.isEmpty()) resources.getText(id) else resources.getString(id, *args)
    if (text !is Spanned) return AnnotatedString(text.toString())
    return buildAnnotatedString {
        append(text.toString())
        // Span offsets line up with the builder's text because the whole text was appended at
        // offset zero.
        for (span in text.getSpans(0, text.length, Any::class.java)) {
            val start = text.getSpanStart(span)
            val end = text.getSpanEnd(span)
            val style = when (span) {
                is StyleSpan -> when (span.style) {
                    // For example, a bold span over 0..5 of "Hello world" becomes addStyle(Bold,
                    // 0, 5). A NORMAL style falls to the null branch and adds nothing.
                    Typeface.BOLD -> SpanStyle(fontWeight = FontWeight.Bold)
                    Typeface.ITALIC -> SpanStyle(fontStyle = FontStyle.Italic)
                    Typeface.BOLD_ITALIC -> SpanStyle(fontWeight = FontWeight.Bold, fontStyle = FontStyle.Italic)
                    else -> null
                }
                is UnderlineSpan -> SpanStyle(textDecoration = TextDecoration.Underline)
                is ForegroundColorSpan -> SpanStyle(color = Color(span.foregroundColor))
                else -> null
            }
            if (style != null) addStyle(style, start, end)
        }
    }
}
