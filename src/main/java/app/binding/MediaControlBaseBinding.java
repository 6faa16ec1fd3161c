/*
 * Holds the views of a media player control bar: a root ConstraintLayout, a video FrameLayout,
 * eight AppCompatImageView buttons, a MyTimeBar, two time texts and a title. The root layout and
 * six of the buttons are also stored under a second field name, so each can be reached by either
 * name. inflate() creates the media_control_base layout through the data binding runtime and
 * returns it typed as this class.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import selnevia.instagram.video.downloader.photo.playcontrol.MyTimeBar;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import selnevia.instagram.video.downloader.photo.R;

public abstract class MediaControlBaseBinding extends androidx.databinding.ViewDataBinding {

    public static final int DEFAULT_FLAGS = 0;

    @NonNull
    public final AppCompatImageView captureButton;

    @NonNull
    public final TextView currentTimeText;

    @NonNull
    public final AppCompatImageView fullscreenButton;

    @NonNull
    public final AppCompatImageView forwardButton;

    @NonNull
    public final AppCompatImageView settingsButton;

    @NonNull
    public final AppCompatImageView playButton;

    @NonNull
    public final AppCompatImageView pauseButton;

    @NonNull
    public final AppCompatImageView rewindButton;

    @NonNull
    public final MyTimeBar seekBar;

    @NonNull
    public final FrameLayout videoContainer;

    @NonNull
    public final TextView totalTimeText;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatImageView volumeButton;

    @NonNull
    public final ConstraintLayout rootLayout;

    // The ringtone tip, under the name the music info layout reads (same view as rootLayout).
    @NonNull
    public final ConstraintLayout clRingtoneTip;

    // The player buttons under the names the music info layout and the preview read; each is the
    // view of the field named beside it.
    @NonNull
    public final AppCompatImageView ivLoop; // rewindButton

    @NonNull
    public final AppCompatImageView ivNext; // forwardButton

    @NonNull
    public final AppCompatImageView ivPrevious; // volumeButton

    @NonNull
    public final AppCompatImageView ivRingtone; // fullscreenButton

    @NonNull
    public final AppCompatImageView ivShare; // settingsButton

    @NonNull
    public final AppCompatImageView ivSpeed; // captureButton

    /**
     * Takes the views by position. The eight AppCompatImageView arguments become, in order,
     * playButton, pauseButton, rewindButton, forwardButton, volumeButton, fullscreenButton,
     * settingsButton and captureButton. The first and second TextViews become currentTimeText and
     * totalTimeText. The third to eighth image arguments also fill ivLoop, ivNext, ivPrevious,
     * ivRingtone, ivShare and ivSpeed.
     */
    public MediaControlBaseBinding(androidx.databinding.DataBindingComponent dataBindingComponent, View view, ConstraintLayout constraintLayout, FrameLayout frameLayout, AppCompatImageView appCompatImageView, AppCompatImageView appCompatImageView2, AppCompatImageView appCompatImageView3, AppCompatImageView appCompatImageView4, AppCompatImageView appCompatImageView5, AppCompatImageView appCompatImageView6, AppCompatImageView appCompatImageView7, AppCompatImageView appCompatImageView8, MyTimeBar myTimeBar, TextView textView, TextView textView2, AppCompatTextView appCompatTextView) {
        // The zero is the count of observed local fields, so the runtime tracks no observables for
        // this binding.
        super(dataBindingComponent, view, 0);

        this.rootLayout = constraintLayout;
        this.clRingtoneTip = constraintLayout;
        // Each alias field is set from the same argument as its main field, so changing the
        // argument order changes both names at once.
        this.ivLoop = appCompatImageView3;
        this.ivNext = appCompatImageView4;
        this.ivPrevious = appCompatImageView5;
        this.ivRingtone = appCompatImageView6;
        this.ivShare = appCompatImageView7;
        this.ivSpeed = appCompatImageView8;
        this.videoContainer = frameLayout;
        this.playButton = appCompatImageView;
        this.pauseButton = appCompatImageView2;
        this.rewindButton = appCompatImageView3;
        this.forwardButton = appCompatImageView4;
        this.volumeButton = appCompatImageView5;
        this.fullscreenButton = appCompatImageView6;
        this.settingsButton = appCompatImageView7;
        this.captureButton = appCompatImageView8;
        this.seekBar = myTimeBar;
        this.currentTimeText = textView;
        this.totalTimeText = textView2;
        this.titleText = appCompatTextView;
    }

    /**
     * The cast holds only when the runtime's binding for R.layout.media_control_base extends this
     * class. If attachToRoot is true, root must be non-null.
     */
    @NonNull
    public static MediaControlBaseBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (MediaControlBaseBinding) ViewDataBinding.inflateInternal(inflater, R.layout.media_control_base, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
