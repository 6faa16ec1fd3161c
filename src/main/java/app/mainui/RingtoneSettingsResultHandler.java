/*
 * Handles the return from the system write-settings screen for a MainActivity. When the app can
 * now write system settings and MainActivity.currentSource holds a source, it either sets that
 * source as the ringtone directly or shows a reward dialog whose pending action carries the same
 * source. The choice rests on whether the ad intercept allows the RewardAd check.
 */
package app.mainui;

import selnevia.instagram.video.downloader.photo.R;
import android.net.Uri;
import android.provider.Settings;

import androidx.activity.result.ActivityResult;

import actions.PendingAction;
import app.advert.AdManager;
import app.reward.RewardAdManager;
import app.util.RingtoneWallpaperHelper;
import app.host.DialogHost;
import selnevia.instagram.video.downloader.photo.main.MainActivity;
import androidx.activity.result.ActivityResultCallback;
import kotlin.jvm.internal.Intrinsics;

public final class RingtoneSettingsResultHandler implements ActivityResultCallback<ActivityResult> {
    public final MainActivity activity;

    public RingtoneSettingsResultHandler(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onActivityResult(ActivityResult obj) {
        ActivityResult activityResult = (ActivityResult) obj;
        // The result is checked for null but its code is never read; whether to continue rests
        // only on Settings.System.canWrite.
        Intrinsics.checkNotNullParameter(activityResult, "<unused var>");
        RingtoneWallpaperHelper.instance.getClass();
        MainActivity mainActivity = this.activity;
        Intrinsics.checkNotNullParameter(mainActivity, "context");
        if (Settings.System.canWrite(mainActivity)) {
            String str = MainActivity.currentSource;
            // A null currentSource means there is nothing to apply, and the result is dropped
            // without a message.
            if (str != null) {
                if (AdManager.getAdShowIntercept().allows(null, "RewardAd")) {
                    // When the intercept allows, the source string is parsed as a Uri and set at
                    // once, with the activity's pickerLauncher passed along.
                    Uri parse = Uri.parse(str);
                    Intrinsics.checkNotNullExpressionValue(parse, "parse(...)");
                    RingtoneWallpaperHelper.setRingtoneFromUri(parse, mainActivity, mainActivity.pickerLauncher);
                    return;
                }
                final RewardAdManager rewardAdManager = RewardAdManager.Companion.getInstance();
                String string = mainActivity.getString(R.string.reward_set_ringtone_title);
                mainActivity.getString(R.string.reward_set_ringtone_desc);
                mainActivity.getString(R.string.watch_video_to_unlock);
                // The reward dialog gets the set, History and ringtone tags, the title string, and
                // a PendingAction built from 4, the activity and the source.
                DialogHost.show(rewardAdManager.createDialog(mainActivity, "set", "History", "ringtone", string, new PendingAction(4, mainActivity, str)));
            }
        }
    }
}
