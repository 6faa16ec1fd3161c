/*
 * Runs one of five stateless actions chosen by the constructor's index, each acting only on the
 * object given to accept(). Lifecycle and player listeners are notified, a web-view callback gets
 * a violation report, and a registry goes to a module helper.
 */
package com.smaato.sdk.core.lifecycle;

import com.smaato.sdk.core.di.DiRegistry;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.richmedia.widget.RichMediaWebView;
import com.smaato.sdk.video.framework.VideoModuleInterface;
import com.smaato.sdk.video.vast.vastplayer.VastVideoPlayer;

public final class LifecycleStartConsumer implements Consumer {

    // Selects which of the bodies below accept() runs.
    public final int caseId;

    public LifecycleStartConsumer(int i) {
        this.caseId = i;
    }

    @Override // com.smaato.sdk.core.util.fi.Consumer
    public final void accept(Object obj) {
        // A null or wrongly typed argument fails at the cast or the method call, because no case
        // checks it first.
        switch (this.caseId) {
            case 0:
                ((ProcessLifecycleOwner.Listener) obj).onFirstActivityStarted();
                return;
            case 1:
                ((RichMediaWebView.Callback) obj).onAdViolation("JS_CONFIRM_DIALOG", "");
                return;
            case 2:
                VideoModuleInterface.z((DiRegistry) obj);
                return;
            case 3:
                ((VastVideoPlayer.EventListener) obj).onMute();
                return;
            default:
                ((com.smaato.sdk.video.vast.vastplayer.b_2.a_2) obj).onVideoError();
                return;
        }
    }
}
