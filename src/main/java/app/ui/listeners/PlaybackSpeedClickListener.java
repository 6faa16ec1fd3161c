/*
 * When a playback speed row is tapped, applies the speed at this row's position, then closes the
 * settings popup.
 */
package app.ui.listeners;

import android.view.View;

import selnevia.instagram.video.downloader.photo.playcontrol.StyledPlayerControlView;

public final class PlaybackSpeedClickListener implements View.OnClickListener {
    public final StyledPlayerControlView.PlaybackSpeedAdapter adapter;
    public final int position;

    public PlaybackSpeedClickListener(StyledPlayerControlView.PlaybackSpeedAdapter adapter,
                                      int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        StyledPlayerControlView owner = this.adapter.owner;
        // Tapping the already selected row skips setPlaybackSpeed but still dismisses the popup.
        // Position must index into speeds.
        if (this.position != this.adapter.selectedIndex) {
            owner.setPlaybackSpeed(this.adapter.speeds[this.position]);
        }
        owner.settingsPopup.dismiss();
    }
}
