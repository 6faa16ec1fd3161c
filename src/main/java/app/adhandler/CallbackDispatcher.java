/*
 * Packs ten single-call callbacks and one teardown step into one Consumer, picked by an integer
 * kind fixed at construction. accept casts its argument to the type that kind expects and makes
 * the call. Codes 0 to 9 each make one call, and any other code shuts down a video player
 * presenter.
 */
package app.adhandler;

import app.dispatch7.ForwardActionConsumer;

import android.widget.ImageButton;

import com.smaato.sdk.core.di.DiRegistry;
import com.smaato.sdk.core.openmeasurement.ViewabilityTracker;
import com.smaato.sdk.core.util.Objects;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.core.webview.BaseWebViewClient;
import com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor;
import com.smaato.sdk.richmedia.widget.ClosableView;
import com.smaato.sdk.richmedia.widget.RichMediaWebView;
import com.smaato.sdk.video.framework.VideoModuleInterface;
import com.smaato.sdk.video.vast.tracking.macro.DiMacros;
import com.smaato.sdk.video.vast.vastplayer.DiPlayerLayer;
import com.smaato.sdk.video.vast.vastplayer.VastVideoPlayer;
import com.smaato.sdk.video.vast.vastplayer.VideoPlayer;

public final class CallbackDispatcher implements Consumer {
    /**
     * Picks the branch in accept and is never reassigned, so one instance always performs the same
     * action.
     */
    public final int kind;

    public CallbackDispatcher(int kind) {
        this.kind = kind;
    }

    @Override // com.smaato.sdk.core.util.fi.Consumer
    public final void accept(Object obj) {
        // The argument is cast without a check, so an object that does not match the kind throws
        // ClassCastException.
        switch (this.kind) {
            case 0:
                ((ViewabilityTracker) obj).trackLoaded();
                return;
            case 1:
                ((ImageButton) obj).setVisibility(0);
                return;
            case 2:
                ((ClosableView.OnCloseClickListener) obj).onCloseClick();
                return;
            case 3:
                ((RichMediaWebView.Callback) obj).onRenderProcessGone();
                return;
            case 4:
                VideoModuleInterface.d((DiRegistry) obj);
                return;
            case 5:
                ((BaseWebViewClient.WebViewClientCallback) obj).onRenderProcessGone();
                return;
            case 6:
                ((MraidInteractor.Callback) obj).processRestoreOriginalOrientation();
                return;
            case 7:
                DiMacros.l((DiRegistry) obj);
                return;
            case 8:
                DiPlayerLayer.d((DiRegistry) obj);
                return;
            case 9:
                ((VastVideoPlayer.EventListener) obj).onUnmute();
                return;
            default:
                // Every kind outside 0 to 9, negatives included, lands here.
                com.smaato.sdk.video.vast.vastplayer.b_2 videoPlayerPresenter = (com.smaato.sdk.video.vast.vastplayer.b_2) obj;
                // Passes field e to a ForwardActionConsumer of kind 5 only when it is not null,
                // then empties collection g before the player is stopped and released.
                Objects.onNotNull(videoPlayerPresenter.e, new ForwardActionConsumer(5));
                videoPlayerPresenter.g.clear();
                VideoPlayer videoPlayer = videoPlayerPresenter.a;
                videoPlayer.stop();
                videoPlayer.release();
                return;
        }
    }
}
