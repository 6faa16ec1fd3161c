/*
 * Emits one reusable layout node through the current composer. It creates or reuses the node,
 * writes its measure policy, locals, modifier and key hash, and then composes the children inside
 * it.
 */
package app.layout

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Updater
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import app.reports.WallpaperHelper

/**
 * Emits a reusable layout node that is measured by [config] and hosts [content].
 * A newly created node gets its flag set by [ExpandedFlagSetter].
 */
@Deprecated("Deprecated")
@Composable
fun render(
    modifier: Modifier,
    content: @Composable () -> Unit,
    config: MeasurePolicy
) {
    val compositeKeyHash = currentComposer.compositeKeyHash
    val materialized = currentComposer.materialize(modifier)
    val localMap = currentComposer.currentCompositionLocalMap
    currentComposer.startReusableNode()
    // inserting is true the first time this spot is composed, so a new node is built from the
    // factory; otherwise the existing node is reused.
    if (currentComposer.inserting) {
        currentComposer.createNode(WallpaperHelper.Factory)
    } else {
        currentComposer.useNode()
    }
    Updater<WallpaperHelper>(currentComposer).apply {
        set(config, ComposeUiNode.SetMeasurePolicy)
        set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
        // init runs only on a newly created node, so the flag is set once and not on every
        // recomposition.
        init(ExpandedFlagSetter)
        set(materialized, ComposeUiNode.SetModifier)
        set(compositeKeyHash, ComposeUiNode.SetCompositeKeyHash)
    }
    // content runs before endNode, so any nodes it emits become children of this node.
    content()
    currentComposer.endNode()
}
