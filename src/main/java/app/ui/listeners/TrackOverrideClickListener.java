/*
 * Applies a track choice from the player's track menu. It builds new track selection parameters
 * from the player's current ones, pins the chosen track, re-enables its track type, then updates
 * the menu and closes the settings popup.
 */
package app.ui.listeners;

import com.google.android.exoplayer2.source.TrackGroup;

import android.view.View;

import com.google.android.exoplayer2.Player;

import selnevia.instagram.video.downloader.photo.playcontrol.StyledPlayerControlView;

import com.google.android.exoplayer2.trackselection.TrackSelectionOverride;
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters;

public final class TrackOverrideClickListener implements View.OnClickListener {
    public final StyledPlayerControlView.TrackMenu controlView;
    public final Player player;
    public final TrackGroup tracks;
    public final StyledPlayerControlView.TrackInfo trackInfo;

    public TrackOverrideClickListener(StyledPlayerControlView.TrackMenu controlView,
                                      Player player,
                                      TrackGroup tracks,
                                      StyledPlayerControlView.TrackInfo trackInfo) {
        this.controlView = controlView;
        this.player = player;
        this.tracks = tracks;
        this.trackInfo = trackInfo;
    }

    @Override
    public final void onClick(View v) {
        StyledPlayerControlView.TrackMenu menu = this.controlView;

        Player player = this.player;
        TrackGroup tracks = this.tracks;
        StyledPlayerControlView.TrackInfo trackInfo = this.trackInfo;

        TrackSelectionParameters.Builder paramsBuilder = player.getTrackSelectionParameters().buildUpon();
        // A one-element list, so the override selects just the track at trackInfo.groupIndices
        // within the group. setOverrideForType replaces any existing override of the same track
        // type.
        com.google.common.collect.ImmutableList<Integer> indices =
                com.google.common.collect.ImmutableList.of(trackInfo.groupIndices);
        TrackSelectionParameters.Builder override =
                paramsBuilder.setOverrideForType(new TrackSelectionOverride(tracks, indices));
        // Clearing the disabled flag for this type keeps a previously disabled type from ignoring
        // the new override.
        override = override.setTrackTypeDisabled(trackInfo.trackGroup.groupId.index, false);
        TrackSelectionParameters params = override.build();

        player.setTrackSelectionParameters(params);
        // The menu's selection is updated only after the player has the new parameters.
        menu.applySelection(trackInfo.selection);
        menu.owner.settingsPopup.dismiss();
    }
}
