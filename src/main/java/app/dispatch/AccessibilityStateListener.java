/*
 * Keeps the owner's cached list of enabled accessibility services in step with accessibility
 * state. Turning it on refetches the list; turning it off stores an empty list.
 */
package app.dispatch;

import android.view.accessibility.AccessibilityManager;

import kotlin.collections.EmptyList;

public final class AccessibilityStateListener implements AccessibilityManager.AccessibilityStateChangeListener {
    public final RenameClick owner;

    public AccessibilityStateListener(final RenameClick owner) {
        this.owner = owner;
    }

    @Override
    public final void onAccessibilityStateChanged(final boolean b) {
        final RenameClick owner = this.owner;
        // -1 is the all-feedback-types mask, so services of every feedback type are listed.
        owner.enabledServices = b ? owner.accessibilityManager.getEnabledAccessibilityServiceList(-1) : EmptyList.INSTANCE;
    }
}
