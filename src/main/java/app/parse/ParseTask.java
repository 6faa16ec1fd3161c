/*
 * Starts parsing a source URL. It initialises ParseHub and stores a fresh ParseAdController as the
 * shared ParseHub.parseCallback. It cancels that controller when ConnectionState is active or an
 * ad is ready to show. It then classifies the URL and launches the matching parse coroutine on the
 * IO dispatcher. The source type lives in an ObjectRef shared with the controller's
 * DownloadStepListener, and it is set after the controller is created but before either coroutine
 * is launched.
 */
package app.parse;

import app.advert.AdManager;
import kotlinx.coroutines.BuildersKt;
import kotlin.Unit;
import app.core.LinkPatterns;
import app.downloads.ConnectionState;
import kotlin.jvm.functions.Function0;
import app.instagram.InstagramUrlUtils;
import app.startup2.IoExecutor;
import kotlin.jvm.internal.Ref.ObjectRef;
import remoteconfig.ConfigValues;

import selnevia.instagram.video.downloader.photo.advert.AdvertHelper;

public final class ParseTask implements Function0 {
    public final boolean autoDownload;
    public final String extra;
    public final String from;
    public final String sourceUrl;

    public ParseTask(String sourceUrl, String from, String extra, boolean autoDownload) {
        this.sourceUrl = sourceUrl;
        this.autoDownload = autoDownload;
        this.from = from;
        this.extra = extra;
    }

    @Override
    public final Object invoke() {
        ParseHub.init();
        ObjectRef objectRef = new ObjectRef<>();
        objectRef.element = SourceType.UNKNOWN;
        // The minimum parse time comes from the at_least_parse_time2 config value; the listener
        // reads objectRef later, so it reports the type assigned below.
        ParseAdController parseAdController = new ParseAdController(ConfigValues.getInstance().getLong("at_least_parse_time2"), new DownloadStepListener(objectRef, 0));
        ParseHub.parseCallback = parseAdController;
        if (ConnectionState.active) {
            parseAdController.cancel();
        } else if (AdManager.getAdShowIntercept().isReady(null, "InterstitialDownload") || AdvertHelper.isAdAvailableToShow(AdvertHelper.getRewardAdUnitId(), "InterstitialDownload", false) || AdvertHelper.isAdAvailableToShow(AdvertHelper.getOpenAdUnitId(), "InterstitialDownload", false) || (ConfigValues.getInstance().getBoolean("enable_download_native_int_ad") && AdvertHelper.isAdAvailableToShow(AdvertHelper.getExitAdUnitId(), "InterstitialDownload", false))) {
            parseAdController.cancel();
        }
        String url = this.sourceUrl;
        if (LinkPatterns.isSupportedUrl(url)) {
            // URLs accepted by LinkPatterns.isSupportedUrl are tagged FB and parsed by
            // ScheduleParseTask; the FB tag also stops the progress listener from firing the parse
            // handler at full progress.
            objectRef.element = SourceType.FB;
            BuildersKt.launch(IoExecutor.dispatcher, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ScheduleParseTask(url, null));
        } else {
            boolean isReelUrl = InstagramUrlUtils.isReelUrl(url);
            boolean isStoryUrl = InstagramUrlUtils.isStoryUrl(url);
            // Reel is checked before story, and a URL that is neither counts as a post.
            objectRef.element = isReelUrl ? SourceType.INS_REEL : isStoryUrl ? SourceType.INS_STORY : SourceType.INS_POST;
            BuildersKt.launch(IoExecutor.dispatcher, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ScheduleInsParseJob(this.sourceUrl, this.autoDownload, this.from, this.extra, null));
        }
        return Unit.INSTANCE;
    }
}
