/*
 * Fetches an Instagram post or reel without login and stores the outcome on its RenameClick owner.
 * It reports the attempt, posts the flags to the event bus and requests the URL through L_2. If a
 * reel URL fails with a 404, it retries as a post URL; any other failure leaves a null result. It
 * then posts a FlipperInvokeTask, logs timing and the result code, marks nativeNoLoginDone and
 * finally calls onTaskFinished.
 */
package app.soldedex;

import app.adview.FlipperInvokeTask;
import app.text.TextBuilders;
import app.compat.measurement.CoroutineScopes;
import app.core.EventTracker;
import events.EventBus;
import app.instagram.InstagramUrlUtils;
import app.instagram.fetch.InsApiConfig;
import app.instagram.fetch.InsPostFetcher;
import app.instagram.fetch.InsPostFetcherWithFlags;
import app.instagram.fetch.InsRequestBuilder;
import app.ins.parser.AppHelpers;
import app.parse.AnalyticsEventHandler;
import ump.parse.ParseResult2;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlin.text.StringsKt;

import android.os.Bundle;
import android.os.SystemClock;

import com.android.billingclient.api.L_2;

import selnevia.instagram.video.downloader.photo.app.App;

public final class NoLoginParseTask implements Runnable {
    public final RenameClick owner;
    public final boolean isPost;
    public final boolean allowReelFallback;

    public NoLoginParseTask(RenameClick owner, boolean isPost, boolean allowReelFallback) {
        this.owner = owner;
        this.isPost = isPost;
        this.allowReelFallback = allowReelFallback;
    }

    @Override
    public final void run() {
        RenameClick owner = this.owner;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        // Start time is taken from the monotonic clock, and both timing reports at the end measure
        // from it.
        long elapsedRealtime = SystemClock.elapsedRealtime();
        App appContext = InsApiConfig.appContext;
        String site = owner.site;
        AnalyticsEventHandler handler = InsApiConfig.reportListener;
        if (handler != null) {
            handler.invoke(site, "parse_no_login_native1", null);
        }
        EventBus.Default dispatcher = EventBus.dispatcher;
        boolean post;
        boolean reelFallback;
        // The two flags are copied into locals here, so the fetcher and the analytics below use
        // the same values that were posted.
        dispatcher.post(new ListUtils(post = this.isPost, reelFallback = this.allowReelFallback));
        String url = owner.url;
        L_2 client = new L_2();
        ParseResult2 result = client.x(InsRequestBuilder.buildInstagramRequest(url),
                new InsPostFetcherWithFlags(site, post, reelFallback));
        int statusCode = result.code;
        String reelSpecies = "reel";
        l1: {
            // Code 2000 is the success code. On success the species comes from the isPost flag,
            // not from the URL.
            if (statusCode == 2000) {
                Bundle bundle = TextBuilders.bundleOf("site", site);
                bundle.putString("species", post ? "post" : reelSpecies);
                App app = AppHelpers.app;
                if (app != null) {
                    CoroutineScopes analytics = AppHelpers.analytics;
                    if (analytics != null) {
                        analytics.logEvent(app, "tech_embed_detect_success", bundle);
                    }
                }
            } else {
                // The fallback needs all three conditions: the flag set, "/reel/" in the URL
                // (case-sensitive, since ignoreCase is false) and a 404 from the first request.
                if (reelFallback && StringsKt.contains(url, "/reel/", false) && result.code == 404) {
                    if (AppHelpers.app != null && AppHelpers.analytics != null) {
                        EventTracker.logEvent("tech_reel_404_embed_detect", null);
                    }
                    // Retry a reel that returned 404 as a post URL
                    result = client.x(InsRequestBuilder.buildInstagramRequest(StringsKt.replace(url, "/reel/", "/p/", false)),
                            new InsPostFetcher(site, post));
                    if (result.code == 2000) {
                        Bundle bundle = TextBuilders.bundleOf("site", site);
                        App app = AppHelpers.app;
                        if (app != null) {
                            CoroutineScopes analytics = AppHelpers.analytics;
                            if (analytics != null) {
                                analytics.logEvent(app, "tech_reel_404_embed_success", bundle);
                            }
                        }
                        // Leaves the labeled block and keeps the retry result, skipping the
                        // generic failure event and the nulling below.
                        break l1;
                    }
                    Bundle bundle = TextBuilders.bundleOf("site", site);
                    App app = AppHelpers.app;
                    if (app != null) {
                        CoroutineScopes analytics = AppHelpers.analytics;
                        if (analytics != null) {
                            analytics.logEvent(app, "tech_reel_404_embed_fail", bundle);
                        }
                    }
                }
                Bundle bundle = TextBuilders.bundleOf("site", site);
                // Here the species comes from the URL shape through isPostUrl, not from the isPost
                // flag.
                bundle.putString("species", InstagramUrlUtils.isPostUrl(url) ? "post" : reelSpecies);
                App app = AppHelpers.app;
                if (app != null) {
                    CoroutineScopes analytics = AppHelpers.analytics;
                    if (analytics != null) {
                        analytics.logEvent(app, "tech_embed_detect_fail", bundle);
                    }
                }
                // Every unsuccessful path ends here, so owner.parseResult is null whenever the
                // final code is not 2000.
                result = null;
            }
        }
        owner.parseResult = result;
        dispatcher.post(new FlipperInvokeTask(owner, 2));
        ParseResult2 parsed = owner.parseResult;
        // The success label is based on parseResult read back from the owner after the
        // FlipperInvokeTask was posted.
        InsApiConfig.InsEventLogger.reportEvent(site,
                parsed != null && parsed.code == 2000 ? "parse_no_login_native1_success" : "parse_no_login_native1_failed",
                elapsedRealtime, null);
        ParseResult2 parsedAfter = owner.parseResult;
        InsApiConfig.InsEventLogger.enqueueDownload("NativeNoLogin1", site,
                parsedAfter != null ? Integer.valueOf(parsedAfter.code) : null, elapsedRealtime);
        // Set only after all reporting, immediately before onTaskFinished.
        owner.nativeNoLoginDone = true;
        owner.onTaskFinished();
    }
}
