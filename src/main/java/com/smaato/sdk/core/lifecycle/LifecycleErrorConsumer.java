/*
 * Runs one of seven actions chosen by the index given to the constructor. Unlike its sibling
 * consumers it captures nothing, so each body works only on the object passed to accept(). Cases
 * 0, 5 and 6 call a method on that object, and the others pass it to a static helper.
 */
package com.smaato.sdk.core.lifecycle;

import com.smaato.sdk.core.di.DiRegistry;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.interstitial.view.InterstitialAdBaseDelegate;
import com.smaato.sdk.video.vast.parser.AdParser;
import com.smaato.sdk.video.vast.parser.MediaFileParser;
import com.smaato.sdk.video.vast.parser.ParseError;
import com.smaato.sdk.video.vast.vastplayer.DiPlayerLayer;
import com.smaato.sdk.video.vast.vastplayer.VastVideoPlayer;
import com.smaato.sdk.video.vast.widget.element.VastElementPresenter;

public final class LifecycleErrorConsumer implements Consumer {
    // Selects which of the bodies below accept() runs.
    public final int caseId;

    public LifecycleErrorConsumer(int i) {
        this.caseId = i;
    }

    @Override // com.smaato.sdk.core.util.fi.Consumer
    public final void accept(Object obj) {
        // An argument of the wrong type for the selected case throws ClassCastException. A null
        // argument makes the direct method calls throw NullPointerException.
        switch (this.caseId) {
            case 0:
                ((ProcessLifecycleOwner.Listener) obj).onLastActivityStopped();
                return;
            case 1:
                InterstitialAdBaseDelegate.j((Consumer) obj);
                return;
            case 2:
                AdParser.b((ParseError) obj);
                return;
            case 3:
                MediaFileParser.a((ParseError) obj);
                return;
            case 4:
                DiPlayerLayer.f((DiRegistry) obj);
                return;
            case 5:
                ((VastVideoPlayer.EventListener) obj).onAdError();
                return;
            // Every index other than 0 to 5 ends here and detaches the presenter's view.
            default:
                ((VastElementPresenter) obj).detachView();
                return;
        }
    }
}
