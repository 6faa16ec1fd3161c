package app.util;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

import app.core.EventTracker;

/**
 * Confirm button of the low-storage warning: closes the warning and opens the system storage settings, where
 * the user can free space.
 */
public final class StorageConfirmListener implements DialogInterface.OnClickListener {

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        EventTracker.logEvent("storage_dialog_click_clean", null);
        Context context = dialog instanceof Dialog ? ((Dialog) dialog).getContext() : null;
        dialog.dismiss();
        if (context == null) {
            return;
        }
        Intent intent = new Intent(Settings.ACTION_INTERNAL_STORAGE_SETTINGS);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            context.startActivity(new Intent(Settings.ACTION_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }
}
