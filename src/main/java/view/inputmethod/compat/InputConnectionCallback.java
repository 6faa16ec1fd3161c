/*
 * One callback object serves several listener and continuation interfaces. Each method casts the
 * single target to the type it expects, and a method called on an object built with a different
 * target throws ClassCastException. mode matters only in then(Object). commitContent turns content
 * sent by an input method into a clip and inserts it into an edit text. onRefresh reloads a page
 * timeline unless a load is already running. transform evaluates a piecewise curve.
 */
package view.inputmethod.compat;

import viewtree.ClipContent;
import viewtree.ViewTreeUtils;

import app.callbacks2.PersonalPageHolder;

import app.ads.cache2.AdHolder;

import app.timeline.model.InsTimeline;

import android.content.ClipData;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.applovin.impl.a9_2;
import com.applovin.impl.i2_2;
import com.google.android.exoplayer2.i_2;
import com.google.android.exoplayer2.Player;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.android.play.core.integrity.IntegrityTokenRequest;
import com.google.firebase.crashlytics.internal.common.Utils;

import config.ConfigCombiner;
import config.RemoteConfig;

import curves.Function1;
import curves.GammaCurve;

import integrity.IntegrityRequester;
import integrity.NonceHolder;

import media.MediaItem;

/**
 * Shared callback implementation; what {@code target} is depends on the method invoked
 * and, for {@link #then(Object)}, on {@code mode}.
 */
public final class InputConnectionCallback implements SwipeRefreshLayout.OnRefreshListener, OnPaidEventListener, i2_2.d_2, Continuation, SuccessContinuation, Function1, MediaItem.Listener {
    /**
     * then(Object) checks mode: 5 starts a combined config fetch, and any other value requests an
     * integrity token.
     */
    public final int mode;
    public final Object target;

    public InputConnectionCallback(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public long a(long millis) {
        return ((a9_2) this.target).a(millis);
    }

    public boolean commitContent(ContentInfoHolder inputContentInfo, int flags, Bundle opts) {
        // On API 25 and above, when flag bit 1 is set, permission is requested before the content
        // is read. If the request fails, the failure is logged and false is returned with nothing
        // inserted.
        if (Build.VERSION.SDK_INT >= 25) {
            if ((flags & 1) != 0) {
                try {
                    inputContentInfo.source.requestPermission();
                } catch (Exception e) {
                    Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                    return false;
                }
                Parcelable contentInfo = (Parcelable) inputContentInfo.source.unwrap();
                // The extras are copied into a new Bundle, so the caller's opts is not modified
                // when the content info is added.
                Bundle extras = opts == null ? new Bundle() : new Bundle(opts);
                extras.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", contentInfo);
                opts = extras;
            }
        }
        // The clip holds one item for the content URI and takes its description from the input
        // source.
        ClipData clip = new ClipData(inputContentInfo.source.getDescription(), new ClipData.Item(inputContentInfo.source.getContentUri()));
        ClipContent.Builder builder;

        int SDK_INT = Build.VERSION.SDK_INT;
        // Both builders receive the same clip and the same source value, 2. Only the builder class
        // depends on the API level.
        if (SDK_INT >= 31) {
            builder = new ClipContent.BuilderApi31(clip, 2);
        } else {
            ClipContent.BuilderCompat impl = new ClipContent.BuilderCompat();
            builder = impl;
            impl.clip = clip;
            impl.source = 2;
        }

        ContentInfoHolder.Source source = inputContentInfo.source;
        builder.setLinkUri(source.getLinkUri());
        builder.setExtras(opts);
        ClipContent content = builder.build();
        // The method returns true only when performInsert returns null.
        return ViewTreeUtils.performInsert((AppCompatEditText) this.target, content) == null;
    }

    @Override
    public double transform(double linearInput) {
        GammaCurve gammaCurveVar = (GammaCurve) this.target;
        // Values below the threshold are scaled linearly, and the rest go through the power term.
        // Example: with scale 1, offset 0, exponent 2, threshold 0.5 and slope 0.5, an input of
        // 0.8 gives 0.64 and an input of 0.2 gives 0.1.
        return (linearInput >= gammaCurveVar.threshold ? Math.pow((gammaCurveVar.scale * linearInput) + gammaCurveVar.offset, gammaCurveVar.exponent) : linearInput * gammaCurveVar.linearSlope);
    }

    @Override
    public void invoke(Object obj) {
        ((Player.Listener) obj).g(((i_2) this.target).N);
    }

    /**
     * The paid event is passed to the ad state of the holder without being changed.
     */
    @Override
    public void onPaidEvent(AdValue adValue) {
        ((AdHolder) this.target).adState.onPaidEvent(adValue);
    }

    @Override
    public Object then(Task task) {
        return Utils.d((TaskCompletionSource) this.target, task);
    }

    @Override
    public void onRefresh() {
        PersonalPageHolder personalPage = (PersonalPageHolder) this.target;
        // A refresh is ignored while a load is running; otherwise refreshing is set before
        // anything else happens.
        if (!personalPage.loading) {
            personalPage.refreshing = true;
            InsTimeline insTimeline = personalPage.timeline;
            // hasList is true only when the timeline and its list both exist and the list is not
            // empty.
            boolean hasList = (insTimeline != null) && (insTimeline.timelineDataList != null) && !insTimeline.timelineDataList.isEmpty();
            // loadTimeline(true) runs only when tryLoad returns false.
            if (!personalPage.loadClock.tryLoad(personalPage.activity, hasList)) {
                personalPage.loadTimeline(true);
            }
        }
    }

    @Override
    public Task then(Object obj) {
        switch (mode) {
            case 5:
                // Both fetches start before the wait. whenAllComplete finishes once both tasks are
                // done, even if one of them failed, and then the combiner, which holds both tasks,
                // runs on the config executor.
                Task[] tasks = new Task[2];
                RemoteConfig remoteConfig = (RemoteConfig) this.target;
                Task primaryTask = tasks[0] = remoteConfig.primaryFetcher.fetch();
                Task secondaryTask = tasks[1] = remoteConfig.secondaryFetcher.fetch();
                Task allComplete = Tasks.whenAllComplete(tasks);
                ConfigCombiner combiner = new ConfigCombiner(remoteConfig, primaryTask, secondaryTask);
                return allComplete.continueWithTask(remoteConfig.executor, combiner);
            default:
                // The cloud project number is stored as a string, and Long.parseLong throws
                // NumberFormatException if it is not numeric. The nonce comes from obj, which is
                // cast to NonceHolder.
                return ((IntegrityRequester) this.target).manager.requestIntegrityToken(IntegrityTokenRequest.builder().setCloudProjectNumber(Long.parseLong(((IntegrityRequester) this.target).cloudProjectNumber)).setNonce(((NonceHolder) obj).nonce).build());
        }
    }
}
