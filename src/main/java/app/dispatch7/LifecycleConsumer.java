/*
 * Performs one of eleven operations that need only the argument to accept, chosen by an integer
 * set at construction. No other state is captured, so one instance can be applied to any number of
 * targets of the expected type. Branches cover browser resume, visibility and close callbacks,
 * registration into a DiRegistry, video events, and a mute toggle in the default branch.
 */
package app.dispatch7;

import com.smaato.sdk.core.browser.DiBrowserLayer;
import com.smaato.sdk.core.browser.a_2;
import com.smaato.sdk.core.di.DiRegistry;
import com.smaato.sdk.core.mvvm.view.ViewVisibilityObserver;
import com.smaato.sdk.core.util.Objects;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.core.webview.DiWebViewLayer;
import com.smaato.sdk.interstitial.view.InterstitialAdBaseDelegate;
import com.smaato.sdk.richmedia.widget.RichMediaWebView;
import com.smaato.sdk.video.vast.vastplayer.DiPlayerLayer;
import com.smaato.sdk.video.vast.vastplayer.VastVideoPlayer;
import com.smaato.sdk.video.vast.vastplayer.VideoPlayer;

public final class LifecycleConsumer implements Consumer {

    public final int action;

    public LifecycleConsumer(int action) {
        this.action = action;
    }

    @Override
    public final void accept(Object object) {
        switch (this.action) {
            case 0: {
                DiBrowserLayer.c((DiRegistry)object);
                break;
            }

            case 1: {
                // requireNonNull on the browser model's field e means a null field fails here with
                // NullPointerException rather than skipping onResume.
                Objects.requireNonNull(((a_2)object).b.e).onResume();
                break;
            }

            case 2: {
                ((ViewVisibilityObserver)object).finishObserving();
                break;
            }

            case 3: {
                ((InterstitialAdBaseDelegate)object).onCloseClicked();
                break;
            }

            case 4: {
                InterstitialAdBaseDelegate.h((Consumer)object);
                break;
            }

            case 5: {
                ((RichMediaWebView.Callback)object).onWebViewLoaded();
                break;
            }

            case 6: {
                DiWebViewLayer.a((DiRegistry)object);
                break;
            }

            case 7: {
                DiPlayerLayer.k((DiRegistry)object);
                break;
            }

            case 8: {
                DiPlayerLayer.w((DiRegistry)object);
                break;
            }

            case 9: {
                ((VastVideoPlayer.EventListener)object).onVideoImpression();
                break;
            }

            // Catches every action other than 0 to 9. The argument must be a b_2 whose field a
            // holds the VideoPlayer.
            default: {
                // Toggles between muted and full volume
                VideoPlayer videoPlayer = ((com.smaato.sdk.video.vast.vastplayer.b_2)object).a;
                // Tests for exactly 0.0. A volume of 0.0 becomes 1.0, and any other level, such as
                // 0.4, becomes 0.0, so a partial volume toggles to muted rather than to full.
                videoPlayer.setVolume(videoPlayer.getCurrentVolume() == 0.0f ? 1.0f : 0.0f);
            }
        }
    }
}
