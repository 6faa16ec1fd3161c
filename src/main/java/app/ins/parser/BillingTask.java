/*
 * Runs one of several deferred actions chosen by `kind`, using up to three untyped arguments whose
 * meaning depends on that kind. Kind 0 parses an Instagram URL: it checks a post cache, resolves
 * share redirects, tries a no-login loader for reels and posts, may fall back to login parsers,
 * logs start, success or fail events with the elapsed time, and reports through a callback. Kinds
 * 1 to 5 cast their arguments and forward them to a single library call. Every other kind checks a
 * billing params builder, builds `BillingFlowParams`, launches the billing flow, dispatches the
 * result and, on an OK result, marks the manager's flow state as launched.
 */
package app.ins.parser;

import android.app.Activity;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;

import billing.BillingManager;
import billing.BillingResultTask;

import app.parse.AnalyticsEventHandler;
import app.parse.ParseCallback;

import app.common.AppUtils;

import androidx.core.os.BundleKt;

import app.instagram.fetch.InsApiConfig;

import app.soldedex.SoldeDex;
import app.soldedex.SoldeDex2;

import app.instagram.InstagramHelper;
import app.instagram.InstagramUrlUtils;

import ump.parse.HttpRequestHelper;
import ump.parse.ParseResult2;

import com.android.billingclient.api.SkuDetails;
import com.applovin.impl.mediation.ads.MaxAdViewImpl;
import com.applovin.mediation.adapter.parameters.MaxAdapterResponseParameters;
import com.google.android.gms.internal.play_billing.zzai;
import com.smaato.sdk.core.util.Threads;
import com.smaato.sdk.core.util.fi.Supplier;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public final class BillingTask implements Runnable {
    /**
     * Values 0 to 5 each have their own branch in `run()`; any other value, negative ones
     * included, runs the billing branch.
     */
    public final int kind;
    /**
     * For kind 0 `first` is the URL, `second` the session and `third` the callback; for the
     * billing branch they are the manager, the activity and the params builder; a mismatch throws
     * ClassCastException in `run()`.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * The argument order (first, second, third, kind) differs from the three-argument kind-0
     * constructor, so callers must match the casts in `run()` to the right slot.
     */
    public BillingTask(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                String url = (String) first;
                // A null URL throws NullPointerException here, before the cache is consulted or
                // any event is logged.
                Intrinsics.checkNotNullParameter(url, "$url");
                ParseCallback callback = (ParseCallback) third;
                String session = (String) second;
                SoldeDex2.INSTANCE.getClass();
                // The cache is keyed by the URL as given, not the redirect-resolved one.
                ParseResult2 cached = SoldeDex2.postCache.get(url);
                // A cached entry with code 1000 returns false with no data, and code 2000 returns
                // the cached result as success; a missing entry or any other code falls through to
                // a fresh parse.
                if (cached != null && cached.code == 1000) {
                    callback.invoke(Boolean.FALSE, null);
                    return;
                }
                if (cached != null && cached.code == 2000) {
                    callback.invoke(Boolean.TRUE, cached);
                    return;
                }
                // Taken before any network work so that the success and fail events measure the
                // full parse; elapsedRealtime is monotonic and ignores wall-clock changes.
                long elapsedRealtime = SystemClock.elapsedRealtime();
                AnalyticsEventHandler reportListener = InsApiConfig.reportListener;
                // The start event is sent only when a report listener is configured; the success
                // and fail events below go through the logger either way.
                if (reportListener != null) {
                    reportListener.invoke(url, "ins_client_parser_start", null);
                }
                String resolvedUrl;
                // Only URLs containing "/share/" (case-sensitive) are resolved through redirects;
                // every other URL is classified as given.
                if (kotlin.text.StringsKt.contains(url, "/share/", false)) {
                    HttpRequestHelper helper = HttpRequestHelper.INSTANCE;
                    resolvedUrl = helper.resolveRedirects(url);
                } else {
                    resolvedUrl = url;
                }
                // Classification here uses the resolved URL, while the login fallback below tests
                // the original `url` for story, reel or post.
                boolean isReel = InstagramUrlUtils.isReelUrl(resolvedUrl);
                boolean isPost = InstagramUrlUtils.isPostUrl(resolvedUrl);
                boolean isPrivate = SoldeDex2.isPrivateUrl(resolvedUrl);
                ExecutorService executor = InsThreadPool.executor;
                String parserType = null;
                ParseResult2 result = null;
                // Reels and posts are first tried without login.
                if ((isReel || isPost) && !isPrivate) {
                    // The loader receives both the original and the resolved URL plus the session;
                    // `parserType` is set only if its response counts as a success.
                    result = InsPostLoader.loadPost(url, resolvedUrl, session);
                    InstagramHelper.INSTANCE.getClass();
                    if (InstagramHelper.isSuccessResponse(result)) {
                        parserType = "NativeNoLogin3";
                    }
                }
                InstagramHelper helper = InstagramHelper.INSTANCE;
                helper.getClass();
                // The login fallback runs only when the no-login attempt was skipped or failed and
                // the config enables retries; otherwise `result` keeps whatever the first attempt
                // returned.
                if (!InstagramHelper.isSuccessResponse(result) && InsApiConfig.instance.isRetryEnabled()) {
                    String proxyUrl = InsApiConfig.instance.getProxyUrl();
                    // Stories are checked before reels and posts; a URL matching none of them
                    // leaves `result` unchanged.
                    if (InstagramUrlUtils.isStoryUrl(url)) {
                        result = SoldeDex2.parseStories(url, proxyUrl, session);
                        helper.getClass();
                        if (InstagramHelper.isSuccessResponse(result)) {
                            parserType = "NativeLoginStory";
                        }
                    } else if (InstagramUrlUtils.isReelUrl(url) || InstagramUrlUtils.isPostUrl(url)) {
                        SoldeDex parser = SoldeDex.instance;
                        parser.getClass();
                        result = SoldeDex.startParse(url, resolvedUrl, proxyUrl, session);
                        helper.getClass();
                        if (InstagramHelper.isSuccessResponse(result)) {
                            parserType = "NativeLoginReelPost";
                        }
                    }
                }
                // Whenever this is true, the attempt that succeeded has already set `parserType`,
                // so the success event always carries which parser produced the result.
                boolean success = InstagramHelper.isSuccessResponse(result);
                if (success) {
                    Bundle bundle = BundleKt.bundleOf();
                    bundle.putString("type", parserType);
                    InsApiConfig.InsEventLogger.reportEvent(url, "ins_client_parser_success", elapsedRealtime, bundle);
                } else {
                    InsApiConfig.InsEventLogger.reportEvent(url, "ins_client_parser_fail", elapsedRealtime, null);
                }
                // Each normally returning path of kind 0 invokes the callback exactly once: here,
                // or at one of the two cache hits above.
                callback.invoke(Boolean.valueOf(success), result);
                return;
            }
            case 1: {
                androidx.fragment.app.b_2.g_2 effect = (androidx.fragment.app.b_2.g_2) third;
                // The effect object comes from `third` and must be non-null; `first` and `second`
                // each supply their fragment through field `c`.
                Intrinsics.checkNotNullParameter(effect, "this$0");
                Fragment fragment = ((androidx.fragment.app.M_2.c_2) first).c;
                Fragment fragment2 = ((androidx.fragment.app.M_2.c_2) second).c;
                androidx.collection.ArrayMap<String, View> sharedElements = effect.n;
                androidx.fragment.app.FragmentTransition.callSharedElementStartEnd(fragment, fragment2, effect.o, sharedElements, false);
                return;
            }
            // Kinds 2 to 5 hold no logic of their own: each casts the three fields to the types
            // its target call takes and forwards them unchanged.
            case 2: {
                com.applovin.impl.mediation.d_2.b_2 adInfo = (com.applovin.impl.mediation.d_2.b_2) third;
                MaxAdViewImpl.c((MaxAdViewImpl) first, (com.applovin.impl.mediation.ads.a_2.a_3) second, adInfo);
                return;
            }
            case 3: {
                Activity activity = (Activity) third;
                com.applovin.impl.mediation.g_2.a((com.applovin.impl.mediation.g_2) first,
                        (MaxAdapterResponseParameters) second, activity);
                return;
            }
            case 4:
                ((com.google.firebase.storage.p_2) first).e.e(second, (com.google.firebase.storage.n_2.a_2) third);
                return;
            case 5: {
                AtomicBoolean atomicBoolean = (AtomicBoolean) third;
                Threads.b((AtomicReference) first, (Supplier) second, atomicBoolean);
                return;
            }
            default: {
                com.android.billingclient.api.BillingFlowParams.Builder paramsBuilder = (com.android.billingclient.api.BillingFlowParams.Builder) third;
                // The builder's `c` list holds the SkuDetails to buy; a null or empty list is
                // rejected with IllegalArgumentException.
                ArrayList skuList = paramsBuilder.c;
                boolean hasDetails = skuList != null && !skuList.isEmpty();
                if (!hasDetails) {
                    throw new IllegalArgumentException("Details of the products must be provided.");
                }
                if (!hasDetails) {
                    throw null;
                }
                // A single null entry anywhere in the list is also rejected.
                if (paramsBuilder.c.contains(null)) {
                    throw new IllegalArgumentException("SKU cannot be null.");
                }
                // Type and package checks run only for two or more SKUs, comparing each entry to
                // the first; a pair is exempt when either side is "play_pass_subs". Example: first
                // "subs" and another "inapp" throws, while first "play_pass_subs" with any other
                // types passes.
                if (paramsBuilder.c.size() > 1) {
                    SkuDetails skuDetails = (SkuDetails) paramsBuilder.c.get(0);
                    String skuType = skuDetails.c();
                    ArrayList arrayList = paramsBuilder.c;
                    int size = arrayList.size();
                    for (int index = 0; index < size; index++) {
                        SkuDetails skuDetails2 = (SkuDetails) arrayList.get(index);
                        if (!skuType.equals("play_pass_subs") && !skuDetails2.c().equals("play_pass_subs") && !skuType.equals(skuDetails2.c())) {
                            throw new IllegalArgumentException("SKUs should have the same type.");
                        }
                    }
                    // optString returns an empty string when the JSON has no packageName, so SKUs
                    // that lack it on both sides still count as matching.
                    String packageName = skuDetails.b.optString("packageName");
                    ArrayList arrayList2 = paramsBuilder.c;
                    int size2 = arrayList2.size();
                    for (int index = 0; index < size2; index++) {
                        SkuDetails skuDetails3 = (SkuDetails) arrayList2.get(index);
                        if (!skuType.equals("play_pass_subs") && !skuDetails3.c().equals("play_pass_subs") && !packageName.equals(skuDetails3.b.optString("packageName"))) {
                            throw new IllegalArgumentException("All SKUs must have the same package name.");
                        }
                    }
                }
                com.android.billingclient.api.BillingFlowParams flowParams = new com.android.billingclient.api.BillingFlowParams();
                // True only when the first SKU's JSON has a non-empty packageName.
                flowParams.a = hasDetails && !((SkuDetails) paramsBuilder.c.get(0)).b.optString("packageName").isEmpty();
                flowParams.b = paramsBuilder.a;
                flowParams.c = paramsBuilder.b;
                paramsBuilder.d.getClass();
                boolean hasOldSku = !TextUtils.isEmpty(null) || !TextUtils.isEmpty(null);
                boolean isEmpty = TextUtils.isEmpty(null);
                if (hasOldSku && !isEmpty) {
                    throw new IllegalArgumentException("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.");
                }
                flowParams.d = new com.android.billingclient.api.BillingFlowParams.SubscriptionUpdateParams();
                ArrayList arrayList3 = paramsBuilder.c;
                // The list is copied, so later changes to the builder's list do not change the
                // launched params.
                flowParams.f = arrayList3 != null ? new ArrayList(arrayList3) : new ArrayList();
                flowParams.e = zzai.zzk();
                BillingManager manager = (BillingManager) first;
                // The launch uses the activity from `second`, and the result is checked against
                // the library's null contract right after.
                com.android.billingclient.api.BillingResult billingResult = manager.getBillingClient().launchBillingFlow((Activity) second, flowParams);
                Intrinsics.checkNotNullExpressionValue(billingResult, "launchBillingFlow(...)");
                BillingManager.Companion companion = BillingManager.companion;
                // The result is dispatched whatever its outcome, so listeners also see failed
                // launches.
                BillingManager.Companion.getDispatcher().dispatch(new BillingResultTask(billingResult, 1));
                // The flow state becomes true only for an OK result; on failure it keeps its
                // previous value.
                if (AppUtils.isBillingOk(billingResult)) {
                    Boolean launched = Boolean.TRUE;
                    kotlinx.coroutines.flow.MutableStateFlow flowState = manager.billingFlowState;
                    flowState.getClass();
                    flowState.setValue(launched);
                }
                return;
            }
        }
    }

    /**
     * Kind-0 shortcut whose parameter order differs from the fields: the session goes to `second`
     * and the callback to `third`, matching the casts in `run()`.
     */
    public BillingTask(String url, ParseCallback callback, String session) {
        this.kind = 0;
        this.first = url;
        this.third = callback;
        this.second = session;
    }
}
