/*
 * Runs one deferred action chosen by opcode, using two untyped references that each branch casts
 * to the types it needs before calling out. Opcodes 0 to 11 each have their own branch, and any
 * other value falls to the default branch. Most branches forward the two objects to a single call.
 * Opcode 2 loads a post and reports on it before and after the load, opcode 9 registers a timer
 * entry, and opcode 11 clears a loading flag before it runs a callback. If the opcode and the
 * objects do not match, a ClassCastException is thrown inside run.
 */
package app.dispatch4;

import app.parse.AnalyticsEventHandler;

import parser.InsPostJsonParser;

import dispatcher.ParseDispatcher;

import ui.compose.selection.DeferredResult;

import soldedex.ParseStartEvent;
import soldedex.RenameClick;

import app.ins.parser.InsPostLoader;

import parseresult.ParseResult;

import app.instagram.fetch.InsApiConfig;

import events.EventBus;

import android.app.Application;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.SystemClock;
import android.webkit.WebView;
import android.widget.ImageView;

import com.applovin.impl.a7_2;
import com.applovin.impl.p9_2;
import com.applovin.impl.sdk.NativeCrashReporter;
import com.applovin.impl.sdk.e_2;
import com.applovin.impl.sdk.utils.ImageViewUtils;
import com.google.android.exoplayer2.i_2;
import com.google.firebase.perf.util.Timer;
import com.vungle.ads.u_2$d;

import timing.TimerRegistry;

import records.TimerEntry;

import selnevia.instagram.video.downloader.photo.app.App;

import net.pubnative.lite.sdk.analytics.ReportingController;
import net.pubnative.lite.sdk.analytics.ReportingEvent;
import net.pubnative.lite.sdk.viewability.ViewabilityManager;

import media.SeekMath;

import reward.RewardState;

import loadstate.LoadState;

/**
 * Runs one of several deferred actions, selected by {@code opcode}.
 */
public final class DispatchRunnable implements Runnable {
    /**
     * Any value outside 0 to 11 takes the default branch, so a wrong opcode makes that branch cast
     * both objects rather than being rejected as unknown.
     */
    public final int opcode;
    public final Object target;
    /**
     * What payload holds depends on opcode: a String for 2 and 4, a Uri for 6, a Bitmap for 7, a
     * Timer for 9, a Runnable for 11 and an Exception for the default branch.
     */
    public final Object payload;

    public DispatchRunnable(int opcode, Object target, Object payload) {
        this.opcode = opcode;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void run() {
        Object arg = payload;
        Object tgt = target;
        // Every case ends in return, so no branch falls through into the next.
        switch (opcode) {
            case 0:
                ReportingController.b((ReportingController) tgt, (ReportingEvent) arg);
                return;
            case 1:
                ParseDispatcher d = (ParseDispatcher) tgt;
                InsPostJsonParser result = (InsPostJsonParser) arg;
                d.listener.dispatch(result, 3);
                return;
            case 2:
                RenameClick task = (RenameClick) tgt;
                // One elapsedRealtime reading serves as the start of both logged events; this
                // clock is monotonic, so changes to the wall clock do not skew the measured time.
                long startTime = SystemClock.elapsedRealtime();
                App app = InsApiConfig.app;
                String username = task.userName;
                AnalyticsEventHandler reporter = InsApiConfig.reportListener;
                // The report listener is an optional static; when it is null the start event is
                // skipped and the load still runs.
                if (reporter != null) {
                    reporter.invoke(username, "parse_no_login_native3", null);
                }
                EventBus.main.post(ParseStartEvent.EVENT);
                // The load runs synchronously on whatever thread runs this runnable, and its
                // result is kept on the task for the steps below.
                task.result = InsPostLoader.loadPost(username, task.sessionId, (String) arg);
                // This is posted only after task.result is assigned, so subscribers that read the
                // task already see the result.
                EventBus.main.post(new DeferredResult(task, 3));
                ParseResult result2 = task.result;
                // A null result counts as a failure, and a result counts as a success only when
                // its code equals 2000.
                boolean parseSuccess = result2 != null && result2.code == 2000;
                String eventName = parseSuccess ? "parse_no_login_native3_success" : "parse_no_login_native3_failed";
                InsApiConfig.InsEventLogger.reportEvent(
                        username,
                        eventName,
                        startTime,
                        null
                );
                // resultCode stays null when the load returned nothing, so enqueueDownload
                // receives null instead of a code.
                Integer resultCode = null;
                ParseResult result3 = task.result;
                if (result3 != null) {
                    resultCode = Integer.valueOf(result3.code);
                }
                InsApiConfig.InsEventLogger.enqueueDownload(
                        "NativeNoLogin3",
                        username,
                        resultCode,
                        startTime
                );
                // done is set before complete() runs, so anything that reacts to completion
                // already sees done as true.
                task.done = true;
                task.complete();
                return;
            case 3:
                a7_2.a_2.e((a7_2.a_2) tgt, (a7_2) arg);
                return;
            case 4:
                p9_2.a((p9_2) tgt, (String) arg);
                return;
            case 5:
                NativeCrashReporter.a((NativeCrashReporter) tgt, (e_2.b_2) arg);
                return;
            case 6:
                ImageView view = (ImageView) tgt;
                ImageViewUtils.e((Uri) arg, view);
                return;
            case 7:
                u_2$d.e((ImageView) tgt, (Bitmap) arg);
                return;
            case 8:
                com.vungle.ads.internal.ui.e_2.b((com.vungle.ads.internal.ui.e_2) tgt, (WebView) arg);
                return;
            case 9:
                TimerRegistry registry = (TimerRegistry) tgt;
                // createTask may return null, and in that case no entry is added to the registry.
                TimerEntry entry = registry.createTask((Timer) arg);
                if (entry != null) {
                    registry.tasks.add(entry);
                }
                return;
            case 10:
                ViewabilityManager.a((ViewabilityManager) tgt, (Application) arg);
                return;
            // The loading flag is cleared before the callback runs, so any code in the callback
            // that reads the flag sees false.
            case 11:
                ((LoadState) tgt).loading.set(false);
                ((Runnable) arg).run();
                return;
            default:
                // This branch handles every opcode other than 0 to 11.
                RewardState rewardState = (RewardState) tgt;
                int base = SeekMath.BASE;
                i_2.b_2 listener = rewardState.listener;
                listener.this$0.r.v((Exception) arg);
                return;
        }
    }
}
