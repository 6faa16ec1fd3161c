/*
 * Performs one of eleven fixed operations on the value given to accept, chosen by the integer
 * passed at construction. Each branch casts the argument to the type it expects, then calls a
 * callback on it, hands it to a static helper, or reads fields from it. Any action outside 0 to 9
 * runs the default branch. A value of the wrong type therefore fails only when accept runs, as a
 * ClassCastException.
 */
package app.dispatch7;

import android.content.ClipData;
import android.webkit.WebView;

import com.smaato.sdk.core.browser.BrowserModel;
import com.smaato.sdk.core.browser.a_2;
import com.smaato.sdk.core.di.DiRegistry;
import com.smaato.sdk.core.log.LogDomain;
import com.smaato.sdk.core.util.Whatever;
import com.smaato.sdk.core.util.fi.BiConsumer;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.core.webview.WebViewHelperUtil;
import com.smaato.sdk.richmedia.injections.RichMediaLightModuleInterface;
import com.smaato.sdk.richmedia.mraid.bridge.MraidJsMethods;
import com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor;
import com.smaato.sdk.video.framework.VideoModuleInterface;
import com.smaato.sdk.video.vast.vastplayer.VastVideoPlayer;
import com.smaato.sdk.video.vast.widget.VastVideoAdPlayerView;

public final class ActionDispatchConsumer implements Consumer {

    /**
     * Set once at construction and read on every accept, so an instance performs the same
     * operation every time it is called.
     */
    public final int action;

    public ActionDispatchConsumer(int action) {
        this.action = action;
    }

    @Override
    public final void accept(Object object) {
        switch (action) {
            case 0: {
                ((BrowserModel.Callback)object).onRenderProcessGone();
                break;
            }

            case 1: {
                WebViewHelperUtil.resetAndDestroyWebViewSafely((WebView)object);
                break;
            }

            case 2: {
                // Copies the current URL of the browser model to the clipboard
                a_2 browser = (a_2)object;
                BrowserModel browserModel = browser.b;
                // The check only logs. The copy below still runs with whatever value g holds, so a
                // missing URL reaches newPlainText as its text.
                if (browserModel.g == null) {
                    browserModel.a.error(LogDomain.BROWSER, "Internal error: loadUrl() was not called", new Object[0]);
                }
                ClipData clipData = ClipData.newPlainText(null, browserModel.g);
                browser.e.setPrimaryClip(clipData);
                browser.a.debug(LogDomain.BROWSER, "Link copied", new Object[0]);
                break;
            }

            case 3: {
                VideoModuleInterface.q((DiRegistry)object);
                break;
            }

            case 4: {
                RichMediaLightModuleInterface.u((DiRegistry)object);
                break;
            }

            case 5: {
                MraidJsMethods.f((BiConsumer)object);
                break;
            }

            case 6: {
                ((MraidInteractor.Callback)object).processHide();
                break;
            }

            case 7: {
                ((Consumer)object).accept(Whatever.INSTANCE);
                break;
            }

            case 8: {
                ((VastVideoPlayer.EventListener)object).onResumed();
                break;
            }

            case 9: {
                ((VastVideoAdPlayerView)object).showProgressIndicator(false);
                break;
            }
            
            // Reached by every action not listed above, including negative values and anything
            // above 9.
            default: {
                ((com.smaato.sdk.video.vast.vastplayer.b_2.a_2)object).h();
            }
        }
    }
}
