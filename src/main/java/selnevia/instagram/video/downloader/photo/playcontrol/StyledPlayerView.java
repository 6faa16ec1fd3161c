/*
 * A subclass of ExoPlayer's StyledPlayerView that keeps the controller visibility listener it
 * hands to the superclass, so callers can read it back. setControllerCallback both stores the
 * listener and registers it with the superclass, and getControllerCallback returns the stored one.
 */
package selnevia.instagram.video.downloader.photo.playcontrol;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

/**
 * The app's player view: ExoPlayer's StyledPlayerView, with the listener of its controller's
 * visibility kept as controllerCallback.
 */
public class StyledPlayerView extends com.google.android.exoplayer2.ui.StyledPlayerView {

    @Nullable
    private ControllerVisibilityListener controllerCallback;

    public StyledPlayerView(Context context) {
        super(context);
    }

    public StyledPlayerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public StyledPlayerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Nullable
    public ControllerVisibilityListener getControllerCallback() {
        // Null until setControllerCallback is first called, or after it is called with null.
        return controllerCallback;
    }

    public void setControllerCallback(@Nullable ControllerVisibilityListener callback) {
        this.controllerCallback = callback;
        setControllerVisibilityListener(callback);
    }
}
