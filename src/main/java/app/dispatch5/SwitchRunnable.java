/*
 * Runs one of several deferred actions chosen by opcode, on three untyped arguments. Branch 0
 * reposts a MultiTaskRunnable with opcode 0 onto the animated view's message queue, so the slide
 * animation starts on a later UI-thread pass. The other branches cast the arguments and forward
 * them to a static method elsewhere. Opcode 4 and every unlisted value go to the tracking call in
 * the default branch.
 */
package app.dispatch5;

import android.content.Context;
import android.view.View;

import com.applovin.impl.f9_2;
import com.applovin.impl.q1_2;
import com.applovin.impl.q5_2;
import com.applovin.impl.sdk.AppLovinAdServiceImpl;
import com.applovin.impl.sdk.AppLovinError;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.bytedance.tools.codelocator.model.l_2;
import com.smaato.sdk.video.vast.model.Tracking;
import com.smaato.sdk.video.vast.tracking.VastEventTracker;
import com.smaato.sdk.video.vast.tracking.macro.PlayerState;

import locator.LocatorTask;

/**
 * Runs one of several deferred actions, chosen by {@link #opcode}, on the three stored arguments.
 */
public final class SwitchRunnable implements Runnable {
    public final int opcode;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Parameter names are crossed, but positions still map straight: the second argument lands in
     * second and the third in third.
     */
    public SwitchRunnable(final Object first, final Object third, final Object second, final int opcode) {
        this.opcode = opcode;
        this.first = first;
        this.second = third;
        this.third = second;
    }

    @Override
    public final void run() {
        switch (this.opcode) {
            case 0 -> {
                View view = (View) this.first;
                View target = (View) this.second;
                WelfareContentRenderer renderer = (WelfareContentRenderer) this.third;

                // Posting defers the start to a later UI-thread message; view, target and renderer
                // keep their slot order, which matches MultiTaskRunnable's opcode 0 casts.
                view.post(new MultiTaskRunnable(view, target, renderer, 0));
            }
            case 1 ->
                    ((LocatorTask) this.first).process((Context) this.second, (l_2) this.third);
            case 2 -> {
                q1_2.a_2 controller = (q1_2.a_2) this.first;
                f9_2 ad = (f9_2) this.second;
                q5_2 callback = (q5_2) this.third;

                q1_2.a_2.i(controller, ad, callback);
            }
            case 3 -> {
                AppLovinAdServiceImpl impl = (AppLovinAdServiceImpl) this.first;
                AppLovinError error2 = (AppLovinError) this.second;
                AppLovinAdLoadListener listener = (AppLovinAdLoadListener) this.third;
                
                AppLovinAdServiceImpl.b(impl, error2, listener);
            }
            // Opcode 4 and every unlisted value are treated as a tracking event call.
            default -> {
                VastEventTracker eventTracker = (VastEventTracker) this.first;
                Tracking tracking = (Tracking) this.second;
                PlayerState playerState = (PlayerState) this.third;

                VastEventTracker.c(eventTracker, tracking, playerState);
            }
        }
    }
}
