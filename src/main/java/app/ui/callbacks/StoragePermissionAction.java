/*
 * Runs one storage-permission step for the given helper, first logging the custom dialog event
 * with a bundle built from allowed. When allowed is true, it launches the system request for the
 * shared storage permission list through the helper's launcher. Otherwise it starts the system
 * application-details settings screen for the package named in the Uri. It returns Unit in both
 * branches, including when starting that screen fails.
 */
package app.ui.callbacks;

import kotlin.Unit;
import app.core.EventTracker;
import app.permissions.StoragePermissions;
import app.core.EventTracker;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public final class StoragePermissionAction implements Function0 {
    public final StoragePermissionHelper dialog;
    /**
     * Chooses the branch: true requests the permissions in the app, false goes to the system
     * settings screen.
     */
    public final boolean allowed;

    public StoragePermissionAction(StoragePermissionHelper dialog, boolean allowed) {
        this.dialog = dialog;
        this.allowed = allowed;
    }

    @Override
    public final Object invoke() {
        StoragePermissionHelper helper = this.dialog;

        boolean allowed = this.allowed;
        // Logged in both branches before acting, with the flag carried in the bundle.
        EventTracker.logEvent("custom_storage_dialog_allow", StoragePermissionHelper.buildTypeBundle(allowed));

        if (allowed) {
            EventTracker.logEvent("system_storage_dialog_show", null);
            String[] permissions = StoragePermissions.storagePermissions;
            helper.getPermissionLauncher().launch(permissions);
        }
        else {
            // Permission denied permanently: open the app's system settings page
            Context context = helper.activity();
            Intrinsics.checkNotNullParameter(context, "context");

            try {
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                intent.setFlags(268435456);
                intent.setData(Uri.fromParts("package", "instagram.video.downloader.story.saver.ig.insaver", null));
                context.startActivity(intent);
                kotlin.Unit unit = kotlin.Unit.INSTANCE;
            } catch (Throwable error) {
                // A failure to start the settings screen is wrapped as a failure value and then
                // discarded, so the error is swallowed and invoke still returns Unit.
                ResultKt.createFailure(error);
            }
        }

        return kotlin.Unit.INSTANCE;
    }

}
