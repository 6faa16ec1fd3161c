/*
 * Three one-call wrappers over Android APIs: require a given NetworkRequest for a scheduled job,
 * build PrecomputedText parameters, and let a window lay out into the display cutout.
 */
package app.adapter;

import android.app.job.JobInfo;
import android.net.NetworkRequest;
import android.text.PrecomputedText;
import android.view.WindowManager;

public final class MiscCompat {
    public static void setRequiredNetworkRequest(JobInfo.Builder builder, NetworkRequest networkRequest) {
        builder.setRequiredNetwork(networkRequest);
    }

    public static void buildTextParams(PrecomputedText.Params.Builder builder) {
        builder.build();
    }

    public static void setShortEdgesCutout(WindowManager.LayoutParams layoutParams) {
        // With SHORT_EDGES the window extends into a cutout on the short screen edges in both
        // portrait and landscape.
        layoutParams.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
    }
}
