package app.version;

import android.app.Activity;
import android.content.DialogInterface;

import app.util.IntentUtils;

/**
 * "Upgrade now" button of the new-version dialog: opens the app's page in the store (or the browser when no
 * store app is there).
 */
public final class UpgradeClickListener implements DialogInterface.OnClickListener {
    public final Activity activity;

    public UpgradeClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        IntentUtils.INSTANCE.openUrlOrStore(activity,
                "https://play.google.com/store/apps/details?id=" + activity.getPackageName());
    }
}
