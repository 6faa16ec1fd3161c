package app.activity;

import androidx.activity.ComponentActivity;

/**
 * An activity whose back press is handed to the platform from a posted runnable (app.dispatch.DispatchRunnable kind
 * 11, which swallows the platform's two known late-back-press errors).
 */
public class HostActivity extends ComponentActivity {
    /** Runs the platform's back handling of activity. */
    public static void performBackPress(HostActivity activity) {
        activity.platformBackPressed();
    }

    @SuppressWarnings("deprecation")
    private void platformBackPressed() {
        super.onBackPressed();
    }
}
