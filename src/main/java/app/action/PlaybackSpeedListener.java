/*
 * Maps the checked speed radio button to a playback rate, shows that rate in the host dialog,
 * passes it to the dialog's onSpeedChanged callback, then closes the dialog.
 */
package app.action;

import kotlin.jvm.functions.Function1;

import android.widget.RadioGroup;

import selnevia.instagram.video.downloader.photo.R;

public final class PlaybackSpeedListener implements RadioGroup.OnCheckedChangeListener {

    public final MultiOperationDialog host;

    public PlaybackSpeedListener(MultiOperationDialog host) {
        this.host = host;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        float f;

        switch (checkedId) {
            case R.id.speed_0_5 -> f = 0.5f;
            case R.id.speed_1_5 -> f = 1.5f;
            case R.id.speed_2_0 -> f = 2.0f;
            case R.id.speed_3_0 -> f = 3.0f;
            // Any unmatched id, including -1 when the group is cleared, falls back to normal speed
            // 1.0.
            default -> f = 1.0f;
        }

        this.host.updateSpeedUi(f);
        Function1 function1 = this.host.onSpeedChanged;

        // 执行回调
        function1.invoke(f);
        this.host.dismissDialog();
    }
}
