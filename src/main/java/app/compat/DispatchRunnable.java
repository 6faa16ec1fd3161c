/*
 * Deferred task that carries an integer kind and two untyped slots, target and argument, and casts
 * them in run to whatever types that kind needs. Most kinds forward straight to a static routine.
 * Others swap a render surface, store timeline data, restore a saved App Check token, finish a
 * scheduled job, or set thread priority and policy before running a wrapped task. All three values
 * are fixed at construction.
 */
package app.compat;

import kotlin.Unit;

import android.app.job.JobParameters;
import android.content.SharedPreferences;
import android.graphics.SurfaceTexture;
import android.graphics.Typeface;
import android.os.StrictMode;
import android.util.Log;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.M_2;

import com.applovin.impl.H4_2;
import com.applovin.impl.am;
import com.applovin.impl.gc_2;
import com.applovin.impl.j2_2;
import com.applovin.impl.pe_2;
import com.applovin.impl.v9_2;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.smaato.sdk.core.mvvm.repository.SmaatoSdkRepository;
import com.smaato.sdk.core.util.fi.Consumer;
import com.vungle.ads.internal.load.c_2$c;

import selnevia.instagram.video.downloader.photo.timeline.data.bean.InsTimelineNode;
import selnevia.instagram.video.downloader.photo.timeline.data.database.InsTimelineDatabase;

import java.util.Iterator;

import net.pubnative.lite.sdk.mraid.MRAIDView;

import com.google.android.exoplayer2.util.Util;

public final class DispatchRunnable
        implements Runnable {

    /**
     * Selects the branch in run; a value with no case, such as 14, reaches the default branch,
     * which expects a v9.a_2 target and a Runnable argument.
     */
    public final int kind;
    public final Object target;
    public final Object argument;


    public DispatchRunnable(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Fixes kind at 2 and stores the sender as target and the bytes as argument for the write done
     * in run.
     */
    public DispatchRunnable(com.google.android.exoplayer2.source.rtsp.g_2.e_2 sender, byte[] bytes, com.google.common.collect.ImmutableList list) {
        this.kind = 2;
        this.target = sender;
        this.argument = bytes;
    }

    @Override
    public final void run() {
        switch (kind) {

            case 0: {
                androidx.core.splashscreen.SplashScreenViewProvider owner = (androidx.core.splashscreen.SplashScreenViewProvider) target;
                H4_2 finalListener = (H4_2) argument;
                owner.getView().bringToFront();
                kd.a_2 step = (kd.b_2) finalListener.c;
                // Holds Unit on success, a failure value if a step threw, or null when there is no callback.
                Object result = null;
                try {
                    // The callback runs only after remove() and the step both return. If either throws,
                    // the callback is skipped.
                    owner.remove();
                    androidx.activity.EdgeToEdge.enable(step.a);
                    kotlin.jvm.functions.Function0 callback = (kotlin.jvm.functions.Function0) finalListener.d;
                    if (callback != null) {
                        callback.invoke();
                        result = Unit.INSTANCE;
                    }
                } catch (Throwable th) {
                    result = kotlin.ResultKt.createFailure(th);
                }
                // Only a Failure result carries a throwable; Unit and null both return quietly,
                // while a failure is printed rather than rethrown.
                Throwable throwableOrNull = result instanceof kotlin.Result.Failure ? ((kotlin.Result.Failure) result).exception : null;
                if (throwableOrNull == null) {
                    return;
                }
                throwableOrNull.printStackTrace();
                return;
            }

            case 1: {
                com.google.android.exoplayer2.source.k_2 loader = (com.google.android.exoplayer2.source.k_2) target;
                // When loader.r is set, the supplied seek map is replaced by an unseekable one,
                // yet the duration and seekability passed on below still come from the supplied
                // map.
                loader.y = loader.r == null ? (com.google.android.exoplayer2.extractor.SeekMap) argument : new com.google.android.exoplayer2.extractor.SeekMap.Unseekable(-9223372036854775807L);
                loader.z = ((com.google.android.exoplayer2.extractor.SeekMap) argument).getDurationUs();
                // A becomes true only when F is false and the supplied duration equals the same
                // constant given to the unseekable map above; B is then 7, otherwise 1.
                loader.A = !loader.F && ((com.google.android.exoplayer2.extractor.SeekMap) argument).getDurationUs() == -9223372036854775807L;
                loader.B = loader.A ? 7 : 1;
                loader.h.v(loader.z, ((com.google.android.exoplayer2.extractor.SeekMap) argument).isSeekable(), loader.A);
                // m is called only while v is false, and only after h.v has received the new
                // duration and seekability.
                if (loader.v) {
                    return;
                }
                loader.m();
                return;
            }

            case 2: {
                com.google.android.exoplayer2.source.rtsp.g_2.e_2 sender = (com.google.android.exoplayer2.source.rtsp.g_2.e_2) target;
                byte[] message = (byte[]) argument;
                try {
                    // Any Exception from the write is caught here and never leaves run; when
                    // outer.g is set, it is dropped without notice.
                    sender.a.write(message);
                } catch (Exception e) {
                    if (!sender.outer.g) {
                        // The write failure is passed on while the channel is open.
                        com.google.android.exoplayer2.source.rtsp.d_2.b_2 listener = sender.outer.a;
                        listener.onSessionError(e);
                    }
                }
                return;
            }
            case 3: {
                androidx.fragment.app.b_2.g_2 effect = (androidx.fragment.app.b_2.g_2) target;
                ViewGroup container = (ViewGroup) argument;
                // For each entry, the operation's view from c is passed together with the
                // container to operation.a; entries whose c has no view are skipped.
                Iterator iterator = effect.c.iterator();
                while (iterator.hasNext()) {
                    M_2.c_2 operation = ((androidx.fragment.app.b_2.h_2) iterator.next()).a;
                    View view = operation.c.getView();
                    if (view != null) {
                        operation.a.a(view, container);
                    }
                }
                return;
            }

            // Kinds 4 to 9 and 13 only cast target and argument and forward them to a static
            // routine, so a wrong pairing fails with ClassCastException.
            case 4: {
                am.e((am) target, (pe_2) argument);
                return;
            }

            case 5: {
                gc_2.u((AppLovinAdDisplayListener) target, (AppLovinAd) argument);
                return;
            }
            case 6: {
                j2_2.j((j2_2) target, (View) argument);
                return;
            }
            case 7: {
                v9_2.G((v9_2) target, (String) argument);
                return;
            }
            case 8: {
                SmaatoSdkRepository.p((Consumer) target, (Throwable) argument);
                return;
            }
            case 9: {
                c_2$c.b((com.vungle.ads.internal.load.c_2) target, (com.vungle.ads.internal.downloader.c_2) argument);
                return;
            }
            case 10: {
                // Nodes are inserted one by one before the media record; a null node list skips
                // straight to inserting the media record.
                InsTimelineDatabase database = (InsTimelineDatabase) argument;
                app.timeline.model.InsTimelineData insTimelineData = (app.timeline.model.InsTimelineData) target;
                Iterable nodes = insTimelineData.getNodes();
                if (nodes != null) {
                    Iterator it = nodes.iterator();
                    while (it.hasNext()) {
                        database.getNodeDao().insert((InsTimelineNode) it.next());
                    }
                }
                database.getMediaDao().insert(insTimelineData);
                return;
            }
            // Passing false to jobFinished tells the scheduler not to reschedule this job.
            case 11: {
                int unused = JobInfoSchedulerService.a;
                ((JobInfoSchedulerService) target).jobFinished((JobParameters) argument, false);
                return;
            }
            case 12: {
                n9.d_2 appCheck = (n9.d_2) target;
                n9.b_2 result = null;
                String TAG = n9.i_2.b.a;
                u9.l_2<SharedPreferences> preferences = appCheck.e.a;
                // Both stored values must be present; if either is missing, no token is restored,
                // but the task is still completed below.
                String string = preferences.get().getString("com.google.firebase.appcheck.TOKEN_TYPE", null);
                String string2 = preferences.get().getString("com.google.firebase.appcheck.APP_CHECK_TOKEN", null);
                if (string != null && string2 != null) {
                    try {
                        // valueOf throws IllegalArgumentException for a stored type name that
                        // matches no constant; that path logs and deletes both keys, so the bad
                        // entry is not parsed again.
                        int ordinal = n9.i_2.a_2.valueOf(string).ordinal();
                        if (ordinal == 0) {
                            result = n9.b_2.d(string2);
                        } else if (ordinal == 1) {
                            result = n9.b_2.c(string2);
                        } else {
                            Log.e(TAG, "Reached unreachable section in #retrieveAppCheckToken()", null);
                        }
                    } catch (IllegalArgumentException e) {
                        Log.e(TAG, B6.a_2.d("Failed to parse TokenType of stored token  with type [", string, "] with exception: ").append(e.getMessage()).toString(), null);
                        preferences.get().edit().remove("com.google.firebase.appcheck.APP_CHECK_TOKEN").remove("com.google.firebase.appcheck.TOKEN_TYPE").apply();
                    }
                }
                // A token already held in m is kept unless a stored one was parsed.
                if (result != null) {
                    appCheck.m = result;
                }
                ((TaskCompletionSource) argument).setResult(null);
                return;
            }
            case 13: {
                MRAIDView.a((MRAIDView) target, (String) argument);
                return;
            }



            case 15: {
                q8.j_2 renderer = (q8.j_2) target;
                // The old texture and surface are captured first so they can be released after the
                // swap.
                SurfaceTexture surfaceTexture = renderer.h;
                Surface surface = renderer.i;
                Surface newSurface = new Surface((SurfaceTexture) argument);
                renderer.h = (SurfaceTexture) argument;
                renderer.i = newSurface;
                // Listeners get the new surface before the old texture and surface are released;
                // null old values, as on a first call, are skipped.
                for (q8.j_2.b_2 listener : renderer.a) {
                    listener.a(newSurface);
                }
                if (surfaceTexture != null) {
                    surfaceTexture.release();
                }
                if (surface != null) {
                    surface.release();
                }
                return;
            }
            case 16: {
                androidx.core.content.res.ResourcesCompat.FontCallback callback = (androidx.core.content.res.ResourcesCompat.FontCallback) target;
                callback.onFontRetrieved((Typeface) argument);
                return;
            }
            default: {
                v9.a_2 prioritized = (v9.a_2) target;
                // Priority and policy are applied to whichever thread runs this and stay in force
                // after the wrapped task returns; a null policy leaves the current one unchanged.
                android.os.Process.setThreadPriority(prioritized.c);
                StrictMode.ThreadPolicy threadPolicy = prioritized.d;
                if (threadPolicy != null) {
                    StrictMode.setThreadPolicy(threadPolicy);
                }
                ((Runnable) argument).run();
                return;
            }
        }
    }
}
