/*
 * Extends ExoPlayer's styled controls so that one player also drives controls placed outside this
 * view and a settings popup of this class's own. setPlayer hooks ComponentListener onto the
 * player; its onEvents, the attached time bar's scrub callbacks and the attached button's clicks
 * all lead back to refreshViews, which writes the time texts, the time bar and the play/pause icon
 * and reposts itself while the player plays. attachViews and unbind bracket the life of the
 * outside controls, and each attach first drops the previous ones. In the popup, handleClick fills
 * in the current values and shows the first page; a row's tap goes to openSetting, which swaps the
 * list's adapter for the speed or a track list, and dismissing the popup puts the first page back.
 * The scrubbing flag is shared between the scrub callbacks and refreshViews, so a drag in progress
 * is not overwritten by the player's position.
 */
package selnevia.instagram.video.downloader.photo.playcontrol;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.trackselection.TrackSelectionOverride;
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters;
import com.google.android.exoplayer2.ui.TimeBar;
import com.google.android.exoplayer2.util.Util;

import java.util.ArrayList;
import java.util.Formatter;
import java.util.List;
import java.util.Locale;

import app.ui.listeners.PlaybackSpeedClickListener;
import app.ui.listeners.PopupLayoutListener;
import app.ui.listeners.TrackOverrideClickListener;
import selnevia.instagram.video.downloader.photo.R;

/**
 * The app's player control view. ExoPlayer's StyledPlayerControlView does the controls it shows
 * itself; this class adds what the preview screens need on top of it:
 * <ul>
 *   <li>the player it drives, start/pause and the play/pause icon, the playback speed;</li>
 *   <li>controls that live outside it, in the info layouts (a time bar, duration and position
 *   texts, a play/pause button and one more image), attached with attachViews and kept in step
 *   with the player until unbind;</li>
 *   <li>its own settings popup (settingsMenu: speed and audio track, with the speed list and the
 *   track menus), opened from the settings button through handleClick.</li>
 * </ul>
 */
public class StyledPlayerControlView extends com.google.android.exoplayer2.ui.StyledPlayerControlView {

    /** Speeds offered in the settings popup. */
    public static final float[] SPEED_OPTIONS = {0.25f, 0.5f, 0.75f, 1f, 1.25f, 1.5f, 2f};

    /** Rows of settingsMenu. */
    public static final int SETTING_SPEED = 0;
    /**
     * The SETTING_* values are row positions in settingsMenu and indices into its descriptions, so
     * they must match the order of the titles built in the constructor.
     */
    public static final int SETTING_AUDIO = 1;
    public static final int SETTING_TEXT = 2;

    /** Hears play/pause the user starts from the attached button. */
    public interface ControlListener {
        /**
         * playing is the state the click moved to: true when the click started playback, false
         * when it paused it.
         */
        void onPlayPauseClicked(boolean playing);
    }

    @Nullable
    public Player player;
    @Nullable
    public ControlListener controlListener;

    /**
     * The first page of the popup; its descriptions array is written by updateSettingsDescriptions
     * and by the track menus.
     */
    public final SettingsAdapter settingsMenu;
    public final PlaybackSpeedAdapter speedMenu;
    public final TrackMenu audioMenu;
    public final TrackMenuItem textMenu;
    /**
     * The one list the popup shows; its adapter is swapped between the pages by showSettings.
     */
    public final RecyclerView settingsList;
    /** The settings popup; settingsWindow is the same window. */
    public final PopupWindow settingsPopup;
    public final PopupWindow settingsWindow;
    /**
     * Pixel gap, from exo_settings_offset, kept between the popup and this view's edges both when
     * sizing and when placing it.
     */
    public final int popupMargin;

    /**
     * A single object serves as player listener, scrub listener, play/pause click listener and
     * popup dismiss listener, so detachViews can remove it by the same reference.
     */
    private final ComponentListener componentListener = new ComponentListener();
    /**
     * Kept as one Runnable instance so removeCallbacks can find and drop the pending progress
     * update.
     */
    private final Runnable updateProgressAction = this::refreshViews;
    /**
     * Shared by every time text; Util.getStringForTime clears the builder on each call, so the
     * texts are written one after another.
     */
    private final StringBuilder formatBuilder = new StringBuilder();
    private final Formatter formatter = new Formatter(formatBuilder, Locale.getDefault());

    @Nullable
    private TimeBar attachedTimeBar;
    @Nullable
    private TextView durationView;
    @Nullable
    private TextView positionView;
    @Nullable
    private ImageView playPauseView;
    @Nullable
    private ImageView extraView;
    /**
     * True only when attachViews was told to handle the button's clicks; the icon update and the
     * listener removal both check it.
     */
    private boolean playPauseAttached;
    /**
     * Set between onScrubStart and onScrubStop; while true, refreshViews leaves the position text
     * and the bar position to the drag.
     */
    private boolean scrubbing;

    public StyledPlayerControlView(Context context) {
        this(context, null);
    }

    public StyledPlayerControlView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StyledPlayerControlView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Resources resources = context.getResources();
        // Order gives the row positions SETTING_SPEED, SETTING_AUDIO and SETTING_TEXT.
        String[] titles = {
                resources.getString(R.string.exo_controls_playback_speed),
                resources.getString(R.string.exo_track_selection_title_audio),
                resources.getString(R.string.exo_track_selection_title_text)};
        settingsMenu = new SettingsAdapter(this, titles);
        speedMenu = new PlaybackSpeedAdapter(this, SPEED_OPTIONS);
        audioMenu = new TrackMenu(this);
        textMenu = new TrackMenuItem(this);

        // Inflated with no parent because it becomes the popup's content view rather than a child
        // of this view.
        settingsList = (RecyclerView) LayoutInflater.from(context)
                .inflate(R.layout.exo_styled_settings_list, null);
        settingsList.setLayoutManager(new LinearLayoutManager(context));
        settingsList.setAdapter(settingsMenu);
        // The last argument makes the popup focusable.
        settingsPopup = new PopupWindow(settingsList, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        settingsWindow = settingsPopup;
        popupMargin = resources.getDimensionPixelSize(R.dimen.exo_settings_offset);
        // Dismissing resets the list to the first page, so the next opening does not start on a
        // speed or track list.
        settingsPopup.setOnDismissListener(componentListener);
        addOnLayoutChangeListener(new PopupLayoutListener(this));

        // The button comes from the layout the superclass inflates; if that layout has no
        // exo_settings view, the popup cannot be opened from a tap.
        View settingsButton = findViewById(R.id.exo_settings);
        if (settingsButton != null) {
            settingsButton.setOnClickListener(v -> handleClick(this));
        }
    }

    /** The settings button: opens the settings popup with the current speed and audio track. */
    public static void handleClick(StyledPlayerControlView view) {
        // Descriptions are read from the player right before showing, so the popup shows the
        // current speed and tracks even when they changed elsewhere.
        view.updateSettingsDescriptions();
        view.showSettings(view.settingsMenu);
    }

    @Override
    public void setPlayer(@Nullable Player player) {
        // Called before the same-player check so the superclass's own controls always get the
        // player, even when this class's state is already up to date.
        super.setPlayer(player);
        if (this.player == player) {
            return;
        }
        // The old player loses the listener first, so events from a replaced player no longer
        // refresh these controls.
        if (this.player != null) {
            this.player.removeListener(componentListener);
        }
        this.player = player;
        if (player != null) {
            player.addListener(componentListener);
        }
        // Runs after every real change, including to null, which resets the attached texts and bar
        // to zero.
        refreshViews();
    }

    /** Starts player (preparing it again when idle, from the start when it ended) and drives it. */
    public void startPlayer(Player player) {
        if (this.player != player) {
            setPlayer(player);
        }
        // Done after setPlayer so the listener is already registered when playback state events
        // arrive.
        Util.handlePlayButtonAction(player);
        refreshViews();
    }

    public void pausePlayer(Player player) {
        player.pause();
        refreshViews();
    }

    public boolean isPaused() {
        // With no player this counts as paused, so a click on the bound button would try to start,
        // and onClick returns first in that case.
        return player == null || Util.shouldShowPlayButton(player);
    }

    public boolean isPlayerReady() {
        return player != null && player.getPlaybackState() == Player.STATE_READY;
    }

    /** True while there is more to skip forward to, or nothing to go back to. */
    public boolean isForwardMode() {
        // No player gives true; a player on its last item that has earlier items gives false.
        return player == null || player.hasNextMediaItem() || !player.hasPreviousMediaItem();
    }

    /**
     * With no player the call is ignored; withSpeed changes only the speed and keeps the other
     * playback parameters.
     */
    public void setPlaybackSpeed(float speed) {
        if (player == null) {
            return;
        }
        player.setPlaybackParameters(player.getPlaybackParameters().withSpeed(speed));
    }

    /** The attached play/pause button shows play while paused and pause while playing. */
    public void updatePlayPauseButton() {
        // An attached button whose clicks stay with its owner also keeps its icon; this only
        // changes it when bindPlayPause was true.
        if (playPauseView != null && playPauseAttached) {
            playPauseView.setImageResource(isPaused()
                    ? R.drawable.exo_styled_controls_play : R.drawable.exo_styled_controls_pause);
        }
    }

    /**
     * Drives controls outside this view: timeBar seeks and shows the progress, durationText and
     * positionText the times; playPauseButton toggles playback when bindPlayPause (else it is left
     * to its owner); extraImage follows this view's visibility.
     */
    public void attachViews(@Nullable TimeBar timeBar, @Nullable TextView durationText,
                            @Nullable TextView positionText, @Nullable ImageView playPauseButton,
                            @Nullable ImageView extraImage, boolean bindPlayPause) {
        // Detaching first removes the listener from a previously attached time bar and the click
        // from a previously bound button, so an old control does not keep seeking or toggling
        // after being replaced.
        detachViews();
        attachedTimeBar = timeBar;
        durationView = durationText;
        positionView = positionText;
        playPauseView = playPauseButton;
        extraView = extraImage;
        playPauseAttached = bindPlayPause;
        if (timeBar != null) {
            timeBar.addListener(componentListener);
        }
        // Without bindPlayPause the button is only stored, not wired; its clicks stay with whoever
        // attached it.
        if (playPauseButton != null && bindPlayPause) {
            playPauseButton.setOnClickListener(componentListener);
        }
        // Copies the current visibility once; later changes follow through onVisibilityChanged.
        if (extraImage != null) {
            extraImage.setVisibility(getVisibility());
        }
        refreshViews();
    }

    /** Lets go of the attached controls; with musicPlayer the player is paused as well. */
    public void unbind(boolean musicPlayer) {
        detachViews();
        // Only with musicPlayer is the player paused; otherwise it keeps playing with no outside
        // controls.
        if (musicPlayer && player != null) {
            player.pause();
        }
    }

    private void detachViews() {
        // Stops the progress loop, since the views it writes are being let go.
        removeCallbacks(updateProgressAction);
        if (attachedTimeBar != null) {
            attachedTimeBar.removeListener(componentListener);
        }
        // The click listener is cleared only if attachViews set it, so a button owned elsewhere
        // keeps its own listener.
        if (playPauseView != null && playPauseAttached) {
            playPauseView.setOnClickListener(null);
        }
        attachedTimeBar = null;
        durationView = null;
        positionView = null;
        playPauseView = null;
        extraView = null;
        playPauseAttached = false;
    }

    /** Brings the attached controls up to the player's state; repeats while the player plays. */
    public void refreshViews() {
        // Dropping any pending update first keeps at most one progress update queued, however
        // often this is called.
        removeCallbacks(updateProgressAction);
        updatePlayPauseButton();
        Player player = this.player;
        long duration = 0;
        long position = 0;
        long buffered = 0;
        if (player != null) {
            // An unknown duration comes back as a negative constant (C.TIME_UNSET); clamping shows
            // 0:00 and gives the bar a zero duration instead.
            duration = Math.max(0, player.getDuration());
            position = player.getContentPosition();
            buffered = player.getContentBufferedPosition();
        }
        if (durationView != null) {
            durationView.setText(Util.getStringForTime(formatBuilder, formatter, duration));
        }
        // While dragging, the position text shows the drag position written by onScrubStart and
        // onScrubMove instead.
        if (positionView != null && !scrubbing) {
            positionView.setText(Util.getStringForTime(formatBuilder, formatter, position));
        }
        if (attachedTimeBar != null) {
            attachedTimeBar.setDuration(duration);
            if (!scrubbing) {
                attachedTimeBar.setPosition(position);
            }
            attachedTimeBar.setBufferedPosition(buffered);
        }
        // The loop runs only while playing with a time bar attached; when playback resumes,
        // onEvents calls this again and restarts it.
        if (player != null && player.isPlaying() && attachedTimeBar != null) {
            // The bar's own preferred interval, held between 200 and 1000 ms: a preferred 50 ms
            // becomes 200, a preferred 5000 ms becomes 1000.
            long delay = Util.constrainValue(attachedTimeBar.getPreferredUpdateDelay(), 200, 1000);
            postDelayed(updateProgressAction, delay);
        }
    }

    /** Fits the settings popup to its list, inside this view less the margins. */
    public void refreshLayout() {
        // Measuring with 0, 0 (unspecified) gives the list's natural size, which is then capped to
        // this view.
        settingsList.measure(0, 0);
        int maxWidth = getWidth() - popupMargin * 2;
        // Example: a 1080 px wide view with a 24 px margin allows 1032 px, so a list measuring 600
        // px keeps 600; if the view is narrower than two margins, the cap is 0 rather than
        // negative.
        int width = Math.min(settingsList.getMeasuredWidth(), Math.max(maxWidth, 0));
        settingsPopup.setWidth(width);
        int maxHeight = getHeight() - popupMargin * 2;
        int height = Math.min(settingsList.getMeasuredHeight(), Math.max(maxHeight, 0));
        settingsPopup.setHeight(height);
    }

    /**
     * Used for the first page and for each sub page; the popup is resized to whichever adapter it
     * now shows.
     */
    void showSettings(RecyclerView.Adapter<?> adapter) {
        settingsList.setAdapter(adapter);
        refreshLayout();
        // An open popup is closed and shown again so it reopens at the new size; the dismiss
        // listener resets the adapter, but it was already swapped here.
        if (settingsPopup.isShowing()) {
            settingsPopup.dismiss();
        }
        // Right-aligned inside this view: with a 1080 px view, a 600 px popup and a 24 px margin,
        // x is 456.
        int x = getWidth() - settingsPopup.getWidth() - popupMargin;
        // A negative offset lifts the popup above the anchor's bottom edge: a 300 px high popup
        // with a 24 px margin gives y = -324.
        int y = -settingsPopup.getHeight() - popupMargin;
        settingsPopup.showAsDropDown(this, x, y);
    }

    /**
     * A position matching no SETTING_* row, such as NO_POSITION from a row not yet bound, does
     * nothing.
     */
    void openSetting(int position) {
        if (position == SETTING_SPEED) {
            // With no player the list marks 1x, the same default the description uses.
            speedMenu.select(player == null ? 1f : player.getPlaybackParameters().speed);
            showSettings(speedMenu);
        } else if (position == SETTING_AUDIO) {
            // Tracks are collected again on each opening, so the list follows the player's current
            // tracks.
            audioMenu.setTracks(collectTracks(C.TRACK_TYPE_AUDIO));
            showSettings(audioMenu);
        } else if (position == SETTING_TEXT) {
            textMenu.setTracks(collectTracks(C.TRACK_TYPE_TEXT));
            showSettings(textMenu);
        }
    }

    private void updateSettingsDescriptions() {
        float speed = player == null ? 1f : player.getPlaybackParameters().speed;
        // For example a speed of 1.5 is described as 1.5x and 1 as 1x.
        settingsMenu.descriptions[SETTING_SPEED] = PlaybackSpeedAdapter.label(speed);
        String audio = getResources().getString(R.string.exo_track_selection_auto);
        // Defaults to the Auto label; if several tracks report selected, the last one in the list
        // gives the description.
        for (TrackInfo info : collectTracks(C.TRACK_TYPE_AUDIO)) {
            if (info.isSelected()) {
                audio = info.selection;
            }
        }
        settingsMenu.descriptions[SETTING_AUDIO] = audio;
        // The text row defaults to None when no subtitle track is selected.
        String text = getResources().getString(R.string.exo_track_selection_none);
        for (TrackInfo info : collectTracks(C.TRACK_TYPE_TEXT)) {
            if (info.isSelected()) {
                text = info.selection;
            }
        }
        settingsMenu.descriptions[SETTING_TEXT] = text;
        settingsMenu.notifyDataSetChanged();
    }

    private List<TrackInfo> collectTracks(int trackType) {
        List<TrackInfo> list = new ArrayList<>();
        // Gives an empty list with no player or when the player does not offer its tracks; the
        // menus then show only their first row.
        if (player == null || !player.isCommandAvailable(Player.COMMAND_GET_TRACKS)) {
            return list;
        }
        Tracks tracks = player.getCurrentTracks();
        for (Tracks.Group group : tracks.getGroups()) {
            if (group.getType() != trackType) {
                continue;
            }
            TrackGroupInfo groupInfo = new TrackGroupInfo(group);
            for (int i = 0; i < group.length; i++) {
                // Unsupported tracks are left out, so a track list holds only tracks the player
                // can play.
                if (group.isTrackSupported(i)) {
                    // list.size() counts the tracks of this type already collected across every
                    // group, so a numbered fallback name runs 1, 2, 3 through all groups, not per
                    // group.
                    list.add(new TrackInfo(groupInfo, i, trackName(group.getTrackFormat(i), list.size())));
                }
            }
        }
        return list;
    }

    /**
     * The name is the format's label, else the language's display name in the default locale, else
     * the number: an unlabeled track with no language that is third in the list gets 3.
     */
    private String trackName(Format format, int index) {
        if (format.label != null && !format.label.isEmpty()) {
            return format.label;
        }
        if (format.language != null && !format.language.isEmpty()) {
            return new Locale(format.language).getDisplayLanguage();
        }
        return String.valueOf(index + 1);
    }

    /** The track type (C.TRACK_TYPE_*) of a track group, as index. */
    public static final class GroupId {
        public final TrackGroup mediaTrackGroup;
        /**
         * Holds the group's track type, which the constructor is given as type; TrackMenuItem
         * re-enables that type from it.
         */
        public final int index;

        GroupId(TrackGroup mediaTrackGroup, int type) {
            this.mediaTrackGroup = mediaTrackGroup;
            this.index = type;
        }
    }

    /**
     * Pairs a group of the player's current tracks with the media group and type used to build
     * overrides; every track collected from one group shares one instance.
     */
    public static final class TrackGroupInfo {
        public final Tracks.Group group;
        public final GroupId groupId;

        TrackGroupInfo(Tracks.Group group) {
            this.group = group;
            this.groupId = new GroupId(group.getMediaTrackGroup(), group.getType());
        }
    }

    /** One track of a group: groupIndices is its index in the group, selection its shown name. */
    public static final class TrackInfo {
        public final TrackGroupInfo trackGroup;
        public final int groupIndices;
        public final String selection;

        TrackInfo(TrackGroupInfo trackGroup, int groupIndices, String selection) {
            this.trackGroup = trackGroup;
            this.groupIndices = groupIndices;
            this.selection = selection;
        }

        /**
         * Read from the player's tracks at the time collectTracks ran, so it changes only when the
         * list is collected again.
         */
        boolean isSelected() {
            return trackGroup.group.isTrackSelected(groupIndices);
        }
    }

    /**
     * One holder for both row layouts: settings rows fill subText and leave check null, choice
     * rows fill check and leave subText null, and binders test for null before using either.
     */
    static final class TextHolder extends RecyclerView.ViewHolder {
        final TextView mainText;
        @Nullable
        final TextView subText;
        @Nullable
        final View check;

        TextHolder(View view, TextView mainText, @Nullable TextView subText, @Nullable View check) {
            super(view);
            this.mainText = mainText;
            this.subText = subText;
            this.check = check;
        }

        static TextHolder settingsRow(ViewGroup parent) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.exo_styled_settings_list_item, parent, false);
            return new TextHolder(view, view.findViewById(R.id.exo_main_text),
                    view.findViewById(R.id.exo_sub_text), null);
        }

        static TextHolder choiceRow(ViewGroup parent) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.exo_styled_sub_settings_list_item, parent, false);
            return new TextHolder(view, view.findViewById(R.id.exo_text), null,
                    view.findViewById(R.id.exo_check));
        }
    }

    /** The first page of the settings popup: a title and a description (the current value) a row. */
    public static final class SettingsAdapter extends RecyclerView.Adapter<TextHolder> {
        public final StyledPlayerControlView owner;
        public final String[] titles;
        /**
         * All null until the first updateSettingsDescriptions; a null description hides the row's
         * subtext.
         */
        public final String[] descriptions;

        SettingsAdapter(StyledPlayerControlView owner, String[] titles) {
            this.owner = owner;
            this.titles = titles;
            this.descriptions = new String[titles.length];
        }

        @NonNull
        @Override
        public TextHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return TextHolder.settingsRow(parent);
        }

        @Override
        public void onBindViewHolder(@NonNull TextHolder holder, int position) {
            holder.mainText.setText(titles[position]);
            if (holder.subText != null) {
                holder.subText.setText(descriptions[position]);
                holder.subText.setVisibility(descriptions[position] == null ? View.GONE : View.VISIBLE);
            }
            // The position is read when tapped rather than when bound, so a row that was rebound
            // still opens the right page.
            holder.itemView.setOnClickListener(v -> owner.openSetting(holder.getBindingAdapterPosition()));
        }

        @Override
        public int getItemCount() {
            return titles.length;
        }
    }

    /** The speed list; a row sets its speed through PlaybackSpeedClickListener. */
    public static final class PlaybackSpeedAdapter extends RecyclerView.Adapter<TextHolder> {
        public final StyledPlayerControlView owner;
        public final float[] speeds;
        /**
         * Index into speeds of the checked row; it starts at 0 until select is called.
         */
        public int selectedIndex;

        PlaybackSpeedAdapter(StyledPlayerControlView owner, float[] speeds) {
            this.owner = owner;
            this.speeds = speeds;
        }

        static String label(float speed) {
            // A whole-number speed drops the decimal: 2 becomes 2x and 0.75 becomes 0.75x.
            return (speed == (int) speed ? String.valueOf((int) speed) : String.valueOf(speed)) + "x";
        }

        /** Marks the offered speed nearest to speed. */
        void select(float speed) {
            int closest = 0;
            for (int i = 0; i < speeds.length; i++) {
                // Strict less-than keeps the earlier speed on a tie: 1.125 is as close to 1 as to
                // 1.25, and index 3 (1) is chosen; any speed below 0.25 marks index 0.
                if (Math.abs(speeds[i] - speed) < Math.abs(speeds[closest] - speed)) {
                    closest = i;
                }
            }
            selectedIndex = closest;
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public TextHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return TextHolder.choiceRow(parent);
        }

        @Override
        public void onBindViewHolder(@NonNull TextHolder holder, int position) {
            holder.mainText.setText(label(speeds[position]));
            if (holder.check != null) {
                holder.check.setVisibility(position == selectedIndex ? View.VISIBLE : View.INVISIBLE);
            }
            holder.itemView.setOnClickListener(new PlaybackSpeedClickListener(this, position));
        }

        @Override
        public int getItemCount() {
            return speeds.length;
        }
    }

    /**
     * A track list: row 0 leaves the choice to the player (resetRow), the rows after it pick one
     * track through TrackOverrideClickListener.
     */
    public abstract static class TrackSelectionAdapter extends RecyclerView.Adapter<TextHolder> {
        /**
         * Set to the same view as owner.
         */
        public final StyledPlayerControlView this$0$;
        public final StyledPlayerControlView owner;
        /**
         * Starts empty so the list shows only the reset row until setTracks is called.
         */
        protected List<TrackInfo> tracks = new ArrayList<>();

        TrackSelectionAdapter(StyledPlayerControlView owner) {
            this.this$0$ = owner;
            this.owner = owner;
        }

        void setTracks(List<TrackInfo> tracks) {
            this.tracks = tracks;
            notifyDataSetChanged();
        }

        abstract String resetLabel();

        abstract void resetRow();

        @NonNull
        @Override
        public TextHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return TextHolder.choiceRow(parent);
        }

        @Override
        public void onBindViewHolder(@NonNull TextHolder holder, int position) {
            // Row 0 is the reset row; every other row maps to tracks[position - 1], so row 2 shows
            // tracks[1].
            if (position == 0) {
                boolean anySelected = false;
                for (TrackInfo info : tracks) {
                    anySelected |= info.isSelected();
                }
                holder.mainText.setText(resetLabel());
                // The audio list checks its reset row from the player's parameters (audio neither
                // disabled nor overridden); the text list checks it when no listed track is
                // selected.
                boolean resetChecked = this instanceof TrackMenu ? isAutoAudio() : !anySelected;
                if (holder.check != null) {
                    holder.check.setVisibility(resetChecked ? View.VISIBLE : View.INVISIBLE);
                }
                holder.itemView.setOnClickListener(v -> resetRow());
                return;
            }
            TrackInfo info = tracks.get(position - 1);
            holder.mainText.setText(info.selection);
            if (holder.check != null) {
                holder.check.setVisibility(info.isSelected() ? View.VISIBLE : View.INVISIBLE);
            }
            Player player = owner.player;
            // With no player the row is still shown but gets no click listener.
            if (player != null) {
                holder.itemView.setOnClickListener(trackClick(player, info));
            }
        }

        abstract View.OnClickListener trackClick(Player player, TrackInfo info);

        /**
         * With no player this counts as automatic; a disabled audio type or any audio override
         * means a track was chosen by hand.
         */
        private boolean isAutoAudio() {
            Player player = owner.player;
            if (player == null) {
                return true;
            }
            TrackSelectionParameters params = player.getTrackSelectionParameters();
            if (params.disabledTrackTypes.contains(C.TRACK_TYPE_AUDIO)) {
                return false;
            }
            for (TrackSelectionOverride override : params.overrides.values()) {
                if (override.getType() == C.TRACK_TYPE_AUDIO) {
                    return false;
                }
            }
            return true;
        }

        @Override
        public int getItemCount() {
            return tracks.size() + 1;
        }
    }

    /** The audio track menu; the chosen name becomes the audio row's description. */
    public static final class TrackMenu extends TrackSelectionAdapter {
        TrackMenu(StyledPlayerControlView owner) {
            super(owner);
        }

        /**
         * Writes the audio row's description; notifying refreshes the first page, which the popup
         * shows again once this list is dismissed.
         */
        public void applySelection(String selection) {
            owner.settingsMenu.descriptions[SETTING_AUDIO] = selection;
            owner.settingsMenu.notifyDataSetChanged();
        }

        @Override
        View.OnClickListener trackClick(Player player, TrackInfo info) {
            // The listener gets this menu, the player, the media group and the track so one tap
            // can carry out the choice.
            return new TrackOverrideClickListener(this, player, info.trackGroup.group.getMediaTrackGroup(), info);
        }

        @Override
        String resetLabel() {
            return owner.getResources().getString(R.string.exo_track_selection_auto);
        }

        @Override
        void resetRow() {
            Player player = owner.player;
            if (player == null) {
                return;
            }
            // Clears every audio override and enables audio again, leaving the choice to the
            // player's track selector.
            player.setTrackSelectionParameters(player.getTrackSelectionParameters().buildUpon()
                    .clearOverridesOfType(C.TRACK_TYPE_AUDIO)
                    .setTrackTypeDisabled(C.TRACK_TYPE_AUDIO, false).build());
            applySelection(resetLabel());
            owner.settingsPopup.dismiss();
        }
    }

    /** The text (subtitle) track menu; row 0 turns text off. */
    public static final class TrackMenuItem extends TrackSelectionAdapter {
        TrackMenuItem(StyledPlayerControlView owner) {
            super(owner);
        }

        @Override
        String resetLabel() {
            return owner.getResources().getString(R.string.exo_track_selection_none);
        }

        @Override
        View.OnClickListener trackClick(Player player, TrackInfo info) {
            return v -> {
                // Overrides the track's group with only this track and turns the group's type back
                // on, in case text had been disabled.
                player.setTrackSelectionParameters(player.getTrackSelectionParameters().buildUpon()
                        .setOverrideForType(new TrackSelectionOverride(
                                info.trackGroup.group.getMediaTrackGroup(), info.groupIndices))
                        .setTrackTypeDisabled(info.trackGroup.groupId.index, false).build());
                owner.settingsMenu.descriptions[SETTING_TEXT] = info.selection;
                owner.settingsPopup.dismiss();
            };
        }

        @Override
        void resetRow() {
            Player player = owner.player;
            if (player == null) {
                return;
            }
            // Clearing the text overrides and ignoring every selection flag but forced leaves the
            // player to auto-select only forced subtitles, which is how None is set.
            player.setTrackSelectionParameters(player.getTrackSelectionParameters().buildUpon()
                    .clearOverridesOfType(C.TRACK_TYPE_TEXT)
                    .setIgnoredTextSelectionFlags(~C.SELECTION_FLAG_FORCED).build());
            owner.settingsMenu.descriptions[SETTING_TEXT] = resetLabel();
            owner.settingsPopup.dismiss();
        }
    }

    private final class ComponentListener implements Player.Listener, TimeBar.OnScrubListener,
            View.OnClickListener, PopupWindow.OnDismissListener {

        @Override
        public void onEvents(@NonNull Player player, @NonNull Player.Events events) {
            // Any player event brings the attached controls up to date and restarts the progress
            // loop if playback began.
            refreshViews();
        }

        @Override
        public void onScrubStart(@NonNull TimeBar timeBar, long position) {
            // Shows the drag position at once; refreshViews stops moving the position until the
            // drag ends.
            scrubbing = true;
            if (positionView != null) {
                positionView.setText(Util.getStringForTime(formatBuilder, formatter, position));
            }
        }

        @Override
        public void onScrubMove(@NonNull TimeBar timeBar, long position) {
            if (positionView != null) {
                positionView.setText(Util.getStringForTime(formatBuilder, formatter, position));
            }
        }

        @Override
        public void onScrubStop(@NonNull TimeBar timeBar, long position, boolean canceled) {
            // A canceled scrub, such as the one MyTimeBar.updateState(true) ends, does not seek;
            // the refresh after it puts the bar back at the player's position.
            scrubbing = false;
            if (!canceled && player != null) {
                player.seekTo(position);
            }
            refreshViews();
        }

        @Override
        public void onClick(View v) {
            Player player = StyledPlayerControlView.this.player;
            if (player == null) {
                return;
            }
            // Read before acting, so the listener is told the state the click moved to.
            boolean start = isPaused();
            if (start) {
                startPlayer(player);
            } else {
                pausePlayer(player);
            }
            if (controlListener != null) {
                controlListener.onPlayPauseClicked(start);
            }
        }

        @Override
        public void onDismiss() {
            // Puts the first page back after a sub page was dismissed.
            settingsList.setAdapter(settingsMenu);
        }
    }

    @Override
    protected void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // Only this view's own visibility changes are copied to the extra image; changes of an
        // ancestor are not.
        if (changedView == this && extraView != null) {
            extraView.setVisibility(visibility);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Drops the pending progress update so it does not run after the view is detached; the
        // loop restarts only when refreshViews is called again.
        removeCallbacks(updateProgressAction);
    }
}
