package net.pubnative.lite.sdk;

import android.view.View;

import com.google.android.exoplayer2.ui.StyledPlayerView;

import preview.PreviewAdapter;

/**
 * The app's own merged callback class that the shrinker placed in this package (not HyBid SDK
 * code). The constructor takes (kind, target, owner); kind 3: the preview page's player view
 * tells its controller's visibility, and the page's own control view (target, a
 * PreviewAdapter.VideoHolder) follows it.
 */
public final class a_2 implements StyledPlayerView.ControllerVisibilityListener {
    public final int kind;
    public final Object target;
    public final Object owner;

    public a_2(int kind, Object target, Object owner) {
        this.kind = kind;
        this.target = target;
        this.owner = owner;
    }

    @Override
    public void onVisibilityChanged(int visibility) {
        switch (kind) {
            case 3: {
                PreviewAdapter.VideoHolder holder = (PreviewAdapter.VideoHolder) target;
                View controlView = holder.getControlView();
                controlView.setVisibility(visibility == View.VISIBLE ? View.VISIBLE : View.GONE);
                break;
            }
            default:
                break;
        }
    }
}
