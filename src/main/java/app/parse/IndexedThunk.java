/*
 * Each branch draws only on process-wide state, because this Function0 captures no target object
 * and only the selector picks a branch. Some branches return fixed log strings or remote config
 * values. Others build objects from global singletons: a caching media data source factory, a
 * dynamic event client, a context-backed store, an install referrer manager, an ad action list and
 * a union of device model sets. Case 0 stops the parse callback if there is one. Case 12
 * increments a persisted download counter. Branches that need an application context throw if it
 * has not been assigned yet.
 */
package app.parse;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import app.core.EventTracker;

import android.content.Context;

import ad.provider.ActionInfo;

import app.account.DynamicEvents.DynamicEventLogger;
import app.core.EventTracker;
import app.core.ViewUtils2;
import app.core.WebViewUtils;
import app.dialog.BrowserDownloadDialog;
import app.downloads.ConnectionState;
import app.downloads.MediaDownloader;
import app.immersive.DestroyListenerRegistry;
import app.member.ui.MemberStatusUtils;
import app.parse2.SaveFreeParser;
import app.util.CommonPrefs;
import app.util.DeviceModelChecks;
import app.util.RemoteConfig;

import billing.PurchaseManager;

import com.synerix.android.appcontext.AppContextHolder;
import com.liulishuo.okdownload.kotlin.DownloadTaskExtensionKt;

import dispatch.ContextStore;

import dynamicevent.Config2;
import dynamicevent.DynamicEventClient;

import installreferrer.InstallReferrerMgr;

import selnevia.instagram.video.downloader.photo.app.App;
import selnevia.instagram.video.downloader.photo.view.activity.BrowserActivity;

import preview.PreviewAdapter;

import java.io.File;
import java.text.SimpleDateFormat;

public final class IndexedThunk implements Function0 {
    public final int type;

    /**
     * Selectors outside 0 to 22 fall into the default branch.
     */
    public IndexedThunk(int type) {
        this.type = type;
    }

    @Override
    public final Object invoke() {
        int index = this.type;
        String str = null;
        switch (index) {
            case 0:
                // With no registered callback nothing is stopped, and Unit is returned either way.
                ParseHub.ParseCallback callback = ParseHub.getCallback();
                if (callback != null) {
                    callback.stop();
                }
                return Unit.INSTANCE;
            case 1:
                return "SoldeDex:: ClientReptile-SaveFree parse start...";
            case 2:
                return "onRequestPermissionSuccess: ...";
            case 3:
                // Case 3 gives each call a new factory. It reads through a SimpleCache in the app
                // cache directory with no eviction and fetches misses over HTTP.
                com.google.android.exoplayer2.upstream.cache.CacheDataSource.Factory factory = new com.google.android.exoplayer2.upstream.cache.CacheDataSource.Factory();
                Object cache = com.google.android.exoplayer2.upstream.cache.SimpleCache.class;
                Context appContext = App.instance;
                // Throws NullPointerException if App.instance has not been set, so this branch
                // must run after the application object exists.
                Intrinsics.checkNotNull(appContext);
                File cacheDir = appContext.getCacheDir();
                com.google.android.exoplayer2.upstream.cache.NoOpCacheEvictor evictor = new com.google.android.exoplayer2.upstream.cache.NoOpCacheEvictor();
                factory.setCache(new com.google.android.exoplayer2.upstream.cache.SimpleCache(cacheDir, evictor));
                com.google.android.exoplayer2.upstream.DefaultHttpDataSource.Factory upstreamFactory = new com.google.android.exoplayer2.upstream.DefaultHttpDataSource.Factory();
                // Desktop/Android user agent unless the iPhone one is requested
                if (!WebViewUtils.useAndroidUserAgent) {
                    str = WebViewUtils.iPhoneUserAgent;
                }
                upstreamFactory.setUserAgent(str);
                factory.setUpstreamDataSourceFactory(upstreamFactory);
                return factory;
            case 4:
                App app = App.instance;
                Config2 config2 = new Config2(0);
                // The OkHttpClient comes from a shared lazy, so each client built here uses the
                // same HTTP client instance.
                okhttp3.OkHttpClient httpClient = (okhttp3.OkHttpClient) ViewUtils2.lazyValue.getValue();
                DynamicEventLogger logger = new DynamicEventLogger();
                return new DynamicEventClient(config2, httpClient, logger);
            case 5:
                // Returns a fresh list in a fixed order: AppOpen, Interstitial, Reward, Native.
                return kotlin.collections.CollectionsKt.listOf(new ActionInfo[]{ActionInfo.AppOpen, ActionInfo.Interstitial, ActionInfo.Reward, ActionInfo.Native});
            case 6:
                return "performUpload failed";
            case 7:
                Context context = AppContextHolder.applicationContext;
                // A null holder context makes throwUninitializedPropertyAccessException throw. The
                // throw null after it is never reached and only ends the branch.
                if (context != null) {
                    return new ContextStore(context);
                }
                Intrinsics.throwUninitializedPropertyAccessException("appContext");
                throw null;
            case 8:
                return Unit.INSTANCE;
            case 9:
                // Each Set.plus returns a new insertion-ordered set, so the static model sets stay
                // unchanged. Models appear in the order Moto, vivo, OPPO, G, realme, I, Samsung,
                // and a model found in several sets is kept once.
                return kotlin.collections.SetsKt.plus(kotlin.collections.SetsKt.plus(kotlin.collections.SetsKt.plus(kotlin.collections.SetsKt.plus(kotlin.collections.SetsKt.plus(kotlin.collections.SetsKt.plus(DeviceModelChecks.motoModels, (Iterable) DeviceModelChecks.vivoModels), (Iterable) DeviceModelChecks.oppoModels), (Iterable) DeviceModelChecks.modelSetG), (Iterable) DeviceModelChecks.realmeModels), (Iterable) DeviceModelChecks.modelSetI), (Iterable) DeviceModelChecks.samsungModels);
            case 10:
                // An empty string comes back when no story_config value is available.
                return RemoteConfig.getString("story_config", "");
            case 11:
                return RemoteConfig.getString("batch_back_native_int_ad_config", "");
            case 12:
                Lazy memberDataLazy = MemberStatusUtils.memberDataLazy;
                DestroyListenerRegistry destroyListenerRegistry = MediaDownloader.activeRequest;
                // The counter changes only while this flag is set and the App instance exists.
                // Otherwise the branch just returns Unit.
                if (ConnectionState.isAdslOpen) {
                    SimpleDateFormat simpleDateFormat = CommonPrefs.DATE_FORMAT;
                    App app2 = App.instance;
                    if (app2 != null) {
                        long downloadedTimes = 0L;
                        try {
                            String str2 = CommonPrefs.getStringOrEmpty(app2, "no_login_downloaded_times");
                            // A missing or empty value counts as 0, so a stored "4" becomes "5". A
                            // value that fails to parse is caught, leaves 0, and is written back
                            // as "1".
                            downloadedTimes = Long.parseLong(str2 != null && str2.length() != 0 ? str2 : "0");
                        } catch (Exception ignored) {
                        }
                        CommonPrefs.putString2(app2, "no_login_downloaded_times", String.valueOf(downloadedTimes + 1L));
                    }
                }
                return Unit.INSTANCE;
            case 13:
                int defaultCode = BrowserActivity.Constants.defaultCode;
                return "BrowserTT:: shouldInterceptRequest: ";
            case 14:
                return "MainParserTT:: autoDownload: not instagram url";
            case 15:
                // Logs the click event with no parameter bundle.
                EventTracker.logEvent("recommend_post_click_login", null);
                return Unit.INSTANCE;
            case 16:
                PurchaseManager.Companion purchaseCompanion = PurchaseManager.Companion;
                return "Refreshing purchases finished.";
            case 17:
                Context context2 = AppContextHolder.applicationContext;
                if (context2 != null) {
                    return new InstallReferrerMgr(context2);
                }
                Intrinsics.throwUninitializedPropertyAccessException("appContext");
                throw null;
            case 18:
                int initialState = BrowserDownloadDialog.INITIAL_STATE;
                return "BrowserTT:: toDownload: not canAccessExternalMediaStore ";
            case 19:
                return "Start createBuildInParams:";
            case 20:
                return "initView: updateTaskVOInfo update profile url ！！！";
            case 21:
                return "MainT:: onFolderChange: 1";
            case 22:
                return "ZenroToActivityTT:: pausePlay: ";
            default:
                int viewType = PreviewAdapter.VIDEO_VIEW_TYPE;
                return "ZenroToActivityTT:: onStartPlay: ";
        }
    }
}
