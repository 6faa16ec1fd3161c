/*
 * Produces, per kind, a fixed log line, a freshly built object or a side effect such as bumping a
 * stored counter. The objects include an ad unit map, a visit repository, a downloads fragment, an
 * IO coroutine scope and an HTTP client. Only the kind is kept on the instance, so every factory
 * kind builds a new object on each invoke. Two branches can fail: kind 6 when the application
 * context is unset, and kind 18 always.
 */
package app.parse;

import ad.provider.AdConfig;
import ad.provider.ActionInfo;
import account.AccountClient;
import app.account.AccountManager;
import config.visit.VisitRecordRepo;
import app.downloads.ConnectionState;
import app.downloads.DownloadsFragment;
import app.downloads.MediaDownloader;
import app.immersive.DestroyListenerRegistry;
import app.member.ui.MemberStatusUtils;
import app.revenue.AdRevenue;
import app.task.AbstractValueList;
import app.util.CommonPrefs;
import app.util.ProcessUtils;
import app.util.RemoteConfig;
import preview.PreviewAdapter;

import kotlin.Lazy;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

import okhttp3.OkHttpClient;

import com.synerix.android.appcontext.AppContextHolder;

import selnevia.instagram.video.downloader.photo.app.App;
import selnevia.instagram.video.downloader.photo.zenroto.ZenroToActivity;
import selnevia.instagram.video.downloader.photo.zenroto.infolayout.MultiInfoLayout;
import selnevia.instagram.video.downloader.photo.view.activity.DownloadHistoryActivity;

import android.content.Context;
import android.os.Build;

import java.text.SimpleDateFormat;
import java.util.concurrent.TimeUnit;

// Assorted factories and log messages, selected by kind.
public final class MiscThunk implements Function0 {
    public final int kind;

    /**
     * Only the kind is kept; every branch either reads the rest from static state or builds it
     * fresh.
     */
    public MiscThunk(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return "ParseAdTT:: finish: ";
            case 1:
                return Unit.INSTANCE;
            case 2:
                return "WelfareTT:: clearTimer: ";
            case 3:
                return "onTabSelected: ";
            case 4:
                // Resolves the lazily held account client, creating it on first use, and reports
                // its current uid.
                return "getCurrentUid=" + ((AccountClient) AccountManager.accountClientLazy.getValue()).currentUid;
            case 5:
                // ad unit configurations keyed by their unit id
                Pair[] adUnits = new Pair[8];
                ActionInfo appOpen = ActionInfo.AppOpen;
                AdConfig appOpenConfig = new AdConfig("ca-app-pub-0000000000000000/0000000001", appOpen, true, false);
                adUnits[0] = new Pair("ca-app-pub-0000000000000000/0000000001", appOpenConfig);
                AdConfig appOpenConfig2 = new AdConfig("ca-app-pub-0000000000000000/0000000002", appOpen, false, false);
                adUnits[1] = new Pair("ca-app-pub-0000000000000000/0000000002", appOpenConfig2);
                ActionInfo nativeType = ActionInfo.Native;
                AdConfig nativeConfig = new AdConfig("ca-app-pub-0000000000000000/0000000003", nativeType, true, true);
                adUnits[2] = new Pair("ca-app-pub-0000000000000000/0000000003", nativeConfig);
                ActionInfo reward = ActionInfo.Reward;
                AdConfig rewardConfig = new AdConfig("ca-app-pub-0000000000000000/0000000010", reward, true, false);
                adUnits[3] = new Pair("ca-app-pub-0000000000000000/0000000010", rewardConfig);
                ActionInfo interstitial = ActionInfo.Interstitial;
                AdConfig interstitialConfig = new AdConfig("ca-app-pub-0000000000000000/0000000005", interstitial, false, true);
                adUnits[4] = new Pair("ca-app-pub-0000000000000000/0000000005", interstitialConfig);
                AdConfig interstitialConfig2 = new AdConfig("ca-app-pub-0000000000000000/0000000006", interstitial, true, true);
                adUnits[5] = new Pair("ca-app-pub-0000000000000000/0000000006", interstitialConfig2);
                AdConfig interstitialConfig3 = new AdConfig("ca-app-pub-0000000000000000/0000000007", interstitial, false, false);
                adUnits[6] = new Pair("ca-app-pub-0000000000000000/0000000007", interstitialConfig3);
                AdConfig interstitialConfig4 = new AdConfig("ca-app-pub-0000000000000000/0000000008", nativeType, true, false);
                adUnits[7] = new Pair("ca-app-pub-0000000000000000/0000000008", interstitialConfig4);
                // mapOf keeps the last pair for a repeated key, so all eight ids must stay
                // distinct for the map to hold eight entries. Lookups use the id string.
                return kotlin.collections.MapsKt.mapOf(adUnits);
            case 6:
                Context appContext = AppContextHolder.applicationContext;
                // Throws UninitializedPropertyAccessException when the context holder has not been
                // set. Otherwise a new VisitRecordRepo is built on that context for each call.
                if (appContext == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("appContext");
                    throw null;
                }


                return new VisitRecordRepo(appContext);
            case 7:
                return "DownloadTT:: infoReady: ";
            case 8:
                float reportedRevenue = AdRevenue.reportedRevenue;
                return "logAdRevenue: already has report, return...";
            case 9:
                return "onResume: ";
            case 10:
                // Returns true as soon as any supported ABI name contains "64" (case-sensitive),
                // and false otherwise, including for an empty list. For example, a list holding
                // arm64-v8a gives true, while one holding only armeabi-v7a gives false.
                String[] abis = Build.SUPPORTED_ABIS;

                int abiCount = abis.length;

                for (int index = 0; index < abiCount; ++index) {
                    String abi = abis[index];
                    if (kotlin.text.StringsKt.contains(abi, "64", false)) {
                        return true;
                    }
                }

                return false;
            case 11:
                return "getProcessName error";
            case 12:
                kotlinx.coroutines.flow.MutableStateFlow configState = RemoteConfig.instance;

                // Read through the Firebase Remote Config singleton, so it returns whatever
                // boolean is currently active for enable_fcm_for_big_query.
                return com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance().getBoolean("enable_fcm_for_big_query");
            case 13:
                return RemoteConfig.getString("history_back_native_int_ad_config", "");
            case 14:
                return "BrowserTT:: startReceiveData: 执行JS代码";
            case 15:
                Lazy memberData = MemberStatusUtils.memberDataLazy;
                DestroyListenerRegistry registry = MediaDownloader.activeRequest;

                // A bulk download is counted only while ConnectionState.active is set and the App
                // instance exists; otherwise nothing is written.
                if (ConnectionState.active) {
                    SimpleDateFormat dateFormat = CommonPrefs.DATE_FORMAT;
                    App app = App.instance;


                    if (app != null) {
                        long bulkDownloadTimes = 0;

                        try {
                            String value = CommonPrefs.getString(app, "bulk_download_times");
                            String countText;


                            // A missing or empty stored value counts as zero, and a non-numeric
                            // one is left at zero by the catch, so the next write is "1". A stored
                            // "4" is written back as "5".
                            if (value == null || value.length() == 0) {
                                countText = "0";
                            } else {
                                countText = value;
                            }

                            bulkDownloadTimes = Long.parseLong(countText);

                        } catch (Exception e) {
                            // an unreadable count starts again from zero
                        }


                        // The count is stored as a decimal string, so every reader must parse it
                        // back the same way.
                        CommonPrefs.putString2(app, "bulk_download_times", String.valueOf(bulkDownloadTimes + 1L));
                    }
                }

                return Unit.INSTANCE;
            case 16:
                String sourceTag = DownloadHistoryActivity.sourceTag;
                DownloadsFragment fragment = new DownloadsFragment();

                // A new DownloadsFragment is returned for each call.
                return fragment;
            case 17:

                CoroutineDispatcher ioDispatcher = Dispatchers.getIO();
                // Each call builds a new scope on the IO dispatcher. The caller owns that scope
                // and must cancel it to stop its work.
                return CoroutineScopeKt.CoroutineScope(ioDispatcher);
            case 18:
                // Always throws IllegalStateException; this kind never returns a value.
                throw new IllegalStateException("Please init first!");
            case 19:
                return "Handle receipt data error";

            case 20:
                AbstractValueList loader = ZenroToActivity.loader;
                return Unit.INSTANCE;
            case 21:
                return "ZenroToActivityTT:: releasePlay: ";
            case 22:
                int videoViewType = PreviewAdapter.VIDEO_VIEW_TYPE;
                return "ZenroToActivityTT:: refreshVideoInfo: ";
            case 23:
                OkHttpClient.Builder builder = new OkHttpClient.Builder();
                TimeUnit timeUnit = TimeUnit.SECONDS;


                // All three timeouts are 30 seconds. A new builder is used on each call, so each
                // client gets its own connection pool rather than sharing one.
                builder.connectTimeout(30L, timeUnit);
                builder.writeTimeout(30L, timeUnit);
                builder.readTimeout(30L, timeUnit);

                OkHttpClient client = builder.build();
                return client;
            case 24:
                return "ZenroToActivityTT:: initParsePage: ";
            default:
                int layoutInitialValue = MultiInfoLayout.initialValue;
                return Unit.INSTANCE;
        }
    }
}
