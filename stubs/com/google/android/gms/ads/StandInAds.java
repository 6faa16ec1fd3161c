// Stand-in for Google Mobile Ads (not the real SDK): what the stand-in ads share. An ad "loads" at once (on the main
// thread, as the SDK calls back) and shows as a plain placeholder: a full-screen dialog over the activity with a
// close button. Closing it dismisses the ad; a reward ad grants its reward when it is closed after running to its
// end (REWARD_MILLIS).
package com.google.android.gms.ads;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class StandInAds {
    /** How long a reward ad runs before its reward is earned. */
    public static final long REWARD_MILLIS = 5000L;

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private StandInAds() {}

    /** Runs the block on the main thread, after the current call returns. */
    public static void post(@NonNull Runnable block) {
        MAIN.post(block);
    }

    /** The paid value the stand-in reports for an impression: nothing earned. */
    @NonNull
    public static AdValue paidValue() {
        return AdValue.zza(AdValue.PrecisionType.UNKNOWN, "USD", 0L);
    }

    @NonNull
    public static ResponseInfo responseInfo() {
        return ResponseInfo.standIn();
    }

    /** The events of one full-screen show. */
    public interface Events {
        void onShown();

        void onRewardTime();

        void onClicked();

        void onDismissed();

        void onFailed(@NonNull AdError error);
    }

    /**
     * Shows the placeholder over the activity. Showed, impression and paid value are reported by the caller from
     * onShown; onRewardTime is called when a rewarded show was open for REWARD_MILLIS, before onDismissed.
     */
    public static void showFullScreen(@Nullable Activity activity, @NonNull String label, boolean rewarded, @NonNull Events events) {
        if (activity == null || activity.isFinishing()) {
            events.onFailed(new AdError(4, "The ad can not be shown when app is not in foreground.", "com.google.android.gms.ads"));
            return;
        }
        final Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        FrameLayout root = new FrameLayout(activity);
        root.setBackgroundColor(Color.DKGRAY);
        TextView text = new TextView(activity);
        text.setText(label);
        text.setTextColor(Color.WHITE);
        text.setGravity(Gravity.CENTER);
        text.setOnClickListener(v -> events.onClicked());
        root.addView(text, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        Button close = new Button(activity);
        close.setText("X");
        root.addView(close, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        dialog.setContentView(root);
        final long shownAt = SystemClock.elapsedRealtime();
        final boolean[] done = {false};
        close.setOnClickListener(v -> dialog.dismiss());
        dialog.setOnDismissListener(d -> {
            if (done[0]) return;
            done[0] = true;
            if (rewarded && SystemClock.elapsedRealtime() - shownAt >= REWARD_MILLIS) events.onRewardTime();
            events.onDismissed();
        });
        dialog.show();
        events.onShown();
    }
}
