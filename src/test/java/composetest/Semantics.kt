package composetest

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull

/** What the Compose screens of [activity] and the dialogs over it show (through their semantics, as accessibility reads them). */
private fun nodes(activity: Activity): List<SemanticsNode> {
    fun roots(view: View): List<RootForTest> = when (view) {
        is RootForTest -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { roots(view.getChildAt(it)) }
        else -> emptyList()
    }
    return (listOf(activity.window.decorView) + WindowManagerGlobal.getInstance().windowViews).distinct()
        .flatMap(::roots).flatMap { it.semanticsOwner.getAllSemanticsNodes(true) }
}

/** The texts the Compose content of [activity] shows. */
fun composeTexts(activity: Activity): List<String> =
    nodes(activity).flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

/** Taps the Compose node of [activity] that shows [text] (or is described by it). */
fun clickText(activity: Activity, text: String) {
    val node = nodes(activity).first { node ->
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } ||
            text in node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()
    }
    node.config[SemanticsActions.OnClick].action!!.invoke()
}

/** The middle of [node] in its window (x, y), also when it lies outside the window, as a list's row not yet scrolled to. */
fun middleInWindow(node: SemanticsNode): FloatArray =
    floatArrayOf(node.positionInWindow.x + node.size.width / 2f, node.positionInWindow.y + node.size.height / 2f)
