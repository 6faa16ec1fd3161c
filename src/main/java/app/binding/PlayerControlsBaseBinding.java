/*
 * Holds the views of a full-screen player: four ConstraintLayout panels, a Lottie animation, a
 * video container, seven image buttons, a thumbnail, a download button with a ring progress bar, a
 * description scroll view, a seek bar and eight texts. Each of the 27 constructor arguments is
 * stored in one main field, and sixteen alias fields repeat fifteen of these views, so several
 * names can refer to one view. inflate() builds the player_controls_base layout through the data
 * binding runtime.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

import selnevia.instagram.video.downloader.photo.playcontrol.MyTimeBar;
import selnevia.instagram.video.downloader.photo.view.view.DownloadButton;
import selnevia.instagram.video.downloader.photo.view.view.MaxHeightNestedScrollView;
import selnevia.instagram.video.downloader.photo.view.view.RingProgressBar;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import selnevia.instagram.video.downloader.photo.R;

public abstract class PlayerControlsBaseBinding extends androidx.databinding.ViewDataBinding {

    public static final int DEFAULT_FLAGS = 0;

    @NonNull
    public final LottieAnimationView animationView;

    // The layout's one animation view, the avatar hint, under the name the info layout reads.
    @NonNull
    public final LottieAnimationView animAvatar; // animationView

    // More views under the names the info layout and its controller read; each is the view of the
    // field named beside it (same constructor argument).
    @NonNull
    public final ConstraintLayout clMediaTips; // leftPanel
    @NonNull
    public final ConstraintLayout clStar; // centerPanel
    @NonNull
    public final ConstraintLayout clVideoInfo; // rightPanel
    @NonNull
    public final ConstraintLayout clWallPaperTips; // bottomPanel
    @NonNull
    public final AppCompatImageView ivAvatar; // playButton
    @NonNull
    public final ImageView ivLoadingView; // thumbnailImage
    @NonNull
    public final AppCompatImageView ivWallPaper; // prevButton
    @NonNull
    public final DownloadButton rlDownloadBtn; // downloadButton
    @NonNull
    public final AppCompatImageView ivMore; // muteButton
    @NonNull
    public final AppCompatImageView ivMusic; // shareButton
    @NonNull
    public final AppCompatImageView ivShare; // nextButton
    @NonNull
    public final TextView tvAction; // titleText
    @NonNull
    public final TextView tvIndicator; // authorText
    @NonNull
    public final ConstraintLayout wallpaperTip; // bottomPanel
    @NonNull
    public final LinearLayout ringtoneButton; // actionBar

    @NonNull
    public final TextView authorText;

    @NonNull
    public final LinearLayout actionBar;

    @NonNull
    public final TextView shareCountText;

    @NonNull
    public final ConstraintLayout bottomPanel;

    @NonNull
    public final ConstraintLayout centerPanel;

    @NonNull
    public final ConstraintLayout leftPanel;

    @NonNull
    public final TextView commentsText;

    @NonNull
    public final ConstraintLayout rightPanel;

    @NonNull
    public final AppCompatTextView dateText;

    @NonNull
    public final MaxHeightNestedScrollView descriptionScroll;

    @NonNull
    public final DownloadButton downloadButton;

    @NonNull
    public final RingProgressBar downloadProgress;

    @NonNull
    public final AppCompatImageView nextButton;

    @NonNull
    public final AppCompatImageView playButton;

    @NonNull
    public final AppCompatImageView prevButton;

    @NonNull
    public final AppCompatImageView saveButton;

    @NonNull
    public final MyTimeBar seekBar;

    @NonNull
    public final FrameLayout videoContainer;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final AppCompatImageView closeButton;

    @NonNull
    public final AppCompatImageView shareButton;

    @NonNull
    public final AppCompatImageView muteButton;

    @NonNull
    public final AppCompatTextView durationText;

    @NonNull
    public final ImageView thumbnailImage;

    @NonNull
    public final TextView viewsText;

    @NonNull
    public final TextView likesText;

    /**
     * Arguments map by position. The five AppCompatImageViews after the ImageView become, in
     * order, muteButton, shareButton, saveButton, nextButton and prevButton. The text arguments
     * become titleText, durationText, authorText, shareCountText, likesText, commentsText,
     * viewsText and dateText. The fields are declared in a different order, so check this list
     * rather than the field declarations when adding or reordering a parameter.
     */
    public PlayerControlsBaseBinding(androidx.databinding.DataBindingComponent dataBindingComponent, View view, LottieAnimationView lottieAnimationView, ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, ConstraintLayout constraintLayout3, ConstraintLayout constraintLayout4, FrameLayout frameLayout, AppCompatImageView appCompatImageView, AppCompatImageView appCompatImageView2, ImageView imageView, AppCompatImageView appCompatImageView3, AppCompatImageView appCompatImageView4, AppCompatImageView appCompatImageView5, AppCompatImageView appCompatImageView6, AppCompatImageView appCompatImageView7, LinearLayout linearLayout, RingProgressBar ringProgressBar, DownloadButton downloadButton, MaxHeightNestedScrollView maxHeightNestedScrollView, MyTimeBar myTimeBar, TextView textView, AppCompatTextView appCompatTextView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6, AppCompatTextView appCompatTextView2) {
        // Passes zero observed local fields, so the runtime watches no observables here.
        super(dataBindingComponent, view, 0);

        this.animationView = lottieAnimationView;
        this.animAvatar = lottieAnimationView;
        this.clMediaTips = constraintLayout;
        this.clStar = constraintLayout2;
        this.clVideoInfo = constraintLayout3;
        this.clWallPaperTips = constraintLayout4;
        this.ivAvatar = appCompatImageView;
        this.ivLoadingView = imageView;
        this.ivWallPaper = appCompatImageView7;
        this.rlDownloadBtn = downloadButton;
        // ivMore, ivMusic and ivShare take the third, fourth and sixth AppCompatImageView
        // arguments. They skip the fifth, which only saveButton holds.
        this.ivMore = appCompatImageView3;
        this.ivMusic = appCompatImageView4;
        this.ivShare = appCompatImageView6;
        this.tvAction = textView;
        this.tvIndicator = textView2;
        // The fifth argument carries three names: clWallPaperTips, wallpaperTip and bottomPanel.
        this.wallpaperTip = constraintLayout4;
        this.ringtoneButton = linearLayout;
        this.leftPanel = constraintLayout;
        this.centerPanel = constraintLayout2;
        this.rightPanel = constraintLayout3;
        this.bottomPanel = constraintLayout4;
        this.videoContainer = frameLayout;
        this.playButton = appCompatImageView;
        // closeButton, the second image argument, has no alias name.
        this.closeButton = appCompatImageView2;
        this.thumbnailImage = imageView;
        this.muteButton = appCompatImageView3;
        this.shareButton = appCompatImageView4;
        this.saveButton = appCompatImageView5;
        this.nextButton = appCompatImageView6;
        this.prevButton = appCompatImageView7;
        this.actionBar = linearLayout;
        // downloadProgress and downloadButton come from adjacent arguments, the RingProgressBar
        // and then the DownloadButton; rlDownloadBtn holds the same DownloadButton.
        this.downloadProgress = ringProgressBar;
        this.downloadButton = downloadButton;
        this.descriptionScroll = maxHeightNestedScrollView;
        // seekBar uses the MyTimeBar type, so the layout view bound here must be that class.
        this.seekBar = myTimeBar;
        this.titleText = textView;
        this.durationText = appCompatTextView;
        this.authorText = textView2;
        this.shareCountText = textView3;
        this.likesText = textView4;
        this.commentsText = textView5;
        this.viewsText = textView6;
        this.dateText = appCompatTextView2;
    }

    /**
     * The cast succeeds only if the runtime's binding for R.layout.player_controls_base extends
     * this class. With attachToRoot true, root must be non-null.
     */
    @NonNull
    public static PlayerControlsBaseBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (PlayerControlsBaseBinding) ViewDataBinding.inflateInternal(inflater, R.layout.player_controls_base, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
