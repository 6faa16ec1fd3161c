/*
 * Returns a value chosen by the kind code in invoke: fixed log strings, configuration reads, a
 * shared-preferences handle, consent request parameters, a list of advertising-id providers, a
 * device check and a compiled pattern. Other classes use it as a Function0 factory; kind 6 is the
 * consent-parameters provider given to the consent manager, and kind 0 is the object posted on the
 * event bus when the no-ads period ends. Each call builds its result again, so the map, list and
 * pattern are new objects per invoke.
 */
package app.actions;

import app.compat.measurement.CoroutineScopes;

import app.parse.SameLinkStore;

import app.adid.AdIdProvider;
import ad.id.AdvertisingIdGms;
import ad.id.AdvertisingIdSettings;

import app.billing.BillingManager;

import app.download2.ScoreConfigHolder;

import kotlin.Lazy;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import com.synerix.android.appcontext.AppContextHolder;
import com.google.android.ump.ConsentRequestParameters;
import com.liulishuo.okdownload.kotlin.DownloadTaskExtensionKt;

import selnevia.instagram.video.downloader.photo.zenroto.infolayout.MultiInfoLayout;
import selnevia.instagram.video.downloader.photo.parse.reptile.ReptileConfig;

import java.util.ArrayList;
import java.util.regex.Pattern;

import app.util.DeviceModelChecks;
import app.util.RemoteConfig;

import app.dialog.BrowserDownloadDialog;

import androidx.collection.ArrayMapKt;

public final class DefaultValueSupplier implements Function0 {
    /**
     * Fixed per instance; any value outside 0 to 19 reaches the default branch and gives its
     * status string.
     */
    public final int kind;

    public DefaultValueSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return "WelfareTT:: clearNoAdsEndTime: ";
            case 1:
                // Builds a fresh map from the keys C1 to C23 to package-name strings on every
                // call, so a caller that changes the returned map does not affect later results.
                return ArrayMapKt.arrayMapOf(
                        new Pair("C1", "ins.freevideodownload.pro"),
                        new Pair("C2", "selnevia.videodownloader.photodownloader.repost"),
                        new Pair("C3", "videodownloader.instagram.videosaver"),
                        new Pair("C4", "video.downloader.allvideodownloader.videosaver"),
                        new Pair("C5", "donwloader.ins.fb.twitter.videodownloader"),
                        new Pair("C6", "com.instadownloader.instasave.igsave.ins"),
                        new Pair("C7", "com.brightstory.videodownload"),
                        new Pair("C8", "com.insta.downloader.saver.instake.ig.save.new"),
                        new Pair("C9", "com.seonapps.story.saver"),
                        new Pair("C10", "music.videomaker.editor.tempo.vinkle.beat.vunkle.effect"),
                        new Pair("C11", "com.storysaver.saveig"),
                        new Pair("C12", "com.story.downloader.reels.videodownloader.repost.fast.save.video.photos"),
                        new Pair("C13", "com.hooyee.downloaderinstag.photo.video.stories.saver.new"),
                        new Pair("C14", "photo.video.instasaveapp"),
                        new Pair("C15", "com.selnevia.downloader.instadownloader.igsaver"),
                        new Pair("C16", "com.brownhatlabs.trillrvideodownloader"),
                        new Pair("C17", "com.ig.video.downloader.instagram.reels.story.saver"),
                        new Pair("C18", "indownloader.instsaver.insaver.video.downloader.story.downloader"),
                        new Pair("C19", "instant.saver.for_instagram"),
                        new Pair("C20", "story.saver.insta"),
                        new Pair("C21", "com.exampledev.instasave"),
                        new Pair("C22", "videoeditor.videomaker.trim.music.videoeditorforyoutube"),
                        new Pair("C23", "instagram.photo.video.story.saver.reels.downloader")
                );
            case 2:
                // The concatenation calls toString on the shared same-link collection when invoke
                // runs, so the text shows its content at that moment.
                return "InsSuccessInterceptorTT:: recordInterceptLink: sameLinkRecordList: " + SameLinkStore.sameLinks;
            case 3:
                ArrayList storyConfigList = ReptileConfig.storyConfigList;
                ArrayList reelPostConfigList = ReptileConfig.reelPostConfigList;
                // Both lists are read when invoke runs, so the message reflects the config as
                // loaded at that point; a null list prints as "null".
                return "initConfig: storyConfigList=" + storyConfigList + ", reelPostConfigList=" + reelPostConfigList;
            case 4:
                return Unit.INSTANCE;
            case 5: {
                Context context = AppContextHolder.applicationContext;
                // The context must be set before this kind runs; when it is null an
                // UninitializedPropertyAccessException naming appContext is thrown, and the throw
                // null after it is never reached.
                if (context == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("appContext");
                    throw null;
                }
                // MODE_PRIVATE keeps the purchase_status file to this app, and the platform
                // returns the same preferences object for the same name on later calls.
                return context.getSharedPreferences("purchase_status", Context.MODE_PRIVATE);
            }
            case 6:
                // A false under-age tag means the consent request is not marked as for users under
                // the age of consent; ConfigSupplier kind 3 installs this kind as the manager's
                // parameter provider.
                ConsentRequestParameters params = new ConsentRequestParameters.Builder().setTagForUnderAgeOfConsent(false).build();
                return params;
            case 7:
                // The lazy value is computed on first access and reused afterwards; the result is
                // cast to String.
                return (String) RemoteConfig.lazyConfigValue.getValue();
            case 8:
                return "refererCountDownLatch await error";
            case 9:
                return "DownloadTT:: onDownloadFinish: 下载数量未更新";
            case 10:
                return "InterstitialLoadingTT:: DismissRunnable run: ";
            case 11:
                return "playTrigger: ";
            case 12:
                // An empty default lambda of okdownload's Kotlin extensions (the obfuscated k()): it gives Unit.
                return kotlin.Unit.INSTANCE;
            case 13:
                return "getReferrerDetails failed";
            case 14:
                // The list holds AdvertisingIdGms first and AdvertisingIdSettings second, with new
                // provider objects made on each call.
                return kotlin.collections.CollectionsKt.listOf(new AdIdProvider[]{new AdvertisingIdGms(), new AdvertisingIdSettings()});
            case 15:
                boolean flag = false;
                // The result is true only when the device name equals "4GB" and isFlaggedDevice
                // also reports true; a name of "4GB" on an unflagged device gives false, and
                // isFlaggedDevice is not called at all when the name differs.
                if (Intrinsics.areEqual(DeviceModelChecks.getDeviceName(), "4GB")) {
                    boolean isFlagged = DeviceModelChecks.isFlaggedDevice();
                    if (isFlagged) {
                        flag = true;
                    }
                }
                return flag;
            case 16:
                return RemoteConfig.getConfig("native_int_ad_config", "");
            case 17:
                BillingManager.Companion companion = BillingManager.companion;
                return "Products exists, no need to query again";
            case 18:
                int defaultValue = BrowserDownloadDialog.defaultValue;
                return "BrowserTT:: delayToUnKeep: 延迟取消";
            case 19:
                // Group 1 captures the digits right after /pin/; the optional (?:[^/]+\.)? lets
                // hosts with or without a subdomain prefix match, https? accepts both schemes, and
                // the trailing .* allows path or query text after the id.
                return Pattern.compile("https?://(?:[^/]+\\.)?pinterest\\..*/pin/(\\d+).*");
            default:
                int initialValue = MultiInfoLayout.initialValue;
                return "updateDownloadStatus: COMPLETED";
        }
    }
}
