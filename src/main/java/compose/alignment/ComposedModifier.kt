/*
 * Carries a composable factory that materialize later calls to produce the modifier it stands for,
 * and passes the inspector info to TouchListener.
 */
package compose.alignment

import androidx.compose.runtime.Composable
import app.compat.measurement.TouchListener
import app.dispatch.InspectorInfo

class ComposedModifier(
    inspectorInfo: (InspectorInfo) -> Unit,
    val factory: @Composable Modifier.() -> Modifier
) : TouchListener(inspectorInfo), Modifier.Element2 {
}
