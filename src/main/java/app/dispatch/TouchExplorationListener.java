/*
 * Refreshes the owner's cached list of enabled accessibility services whenever touch exploration
 * changes. The on/off flag is ignored, so the list is refetched either way.
 */
package app.dispatch;

import android.view.accessibility.AccessibilityManager;

public final class TouchExplorationListener implements AccessibilityManager.TouchExplorationStateChangeListener {
    public final RenameClick owner;

    public TouchExplorationListener(final RenameClick owner) {
        this.owner = owner;
    }

    @Override
    public final void onTouchExplorationStateChanged(final boolean b) {
        final RenameClick owner = this.owner;
        // -1 is the all-feedback-types mask, so services of every feedback type are listed.
        owner.enabledServices = owner.accessibilityManager.getEnabledAccessibilityServiceList(-1);
    }
}
