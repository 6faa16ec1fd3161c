/*
 * Kotlin zero-argument callback that logs the cancel event of the custom notification dialog, with
 * a permission bundle built from the enabled flag, and returns Unit.
 */
package app.ui.callbacks;

import kotlin.Unit;

import app.core.EventTracker;
import app.core.EventTracker;

import kotlin.jvm.functions.Function0;

public final class CustomNotificationCancelAction implements Function0 {
    public final NotificationPermissionHelper helper;
    public final boolean enabled;

    public CustomNotificationCancelAction(NotificationPermissionHelper notificationPermissionHelper, boolean enabled) {
        this.helper = notificationPermissionHelper;
        this.enabled = enabled;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        NotificationPermissionHelper notificationPermissionHelper = this.helper;
        // getClass() throws NullPointerException when helper is null, before any event is logged.
        notificationPermissionHelper.getClass();
        EventTracker.logEvent("custom_notification_dialog_cancel", NotificationPermissionHelper.createPermissionBundle(this.enabled));
        return Unit.INSTANCE;
    }
}
