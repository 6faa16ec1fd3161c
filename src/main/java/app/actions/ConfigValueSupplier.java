/*
 * Returns one of fifteen values from a single Function0, picked by the int handed to the
 * constructor. Selectors 0 through 13 each have their own case, and every other int, negatives
 * included, falls to the default message. Nothing is cached: each invoke call rebuilds its result,
 * so messages that embed live state (login status, thread name, link-pattern config) reflect the
 * moment of the call. The selector is the only state the class holds, so repeated calls on one
 * instance run the same branch each time.
 */
package app.actions;


import kotlin.Unit;
import kotlin.Pair;

import kotlin.collections.CollectionsKt;
import kotlin.collections.CollectionsKt;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import app.core.LinkPatterns;
import app.core.WebViewUtils;

import app.util.RemoteConfig;

import com.synerix.android.appcontext.AppContextHolder;
import com.liulishuo.okdownload.kotlin.DownloadTaskExtensionKt;

import selnevia.instagram.video.downloader.photo.view.activity.BrowserActivity;

import java.util.ArrayList;
import java.util.List;

import network.NetworkMonitor;

import kotlinx.coroutines.flow.MutableStateFlow;

import revenue.AdValuePeriod;

import androidx.collection.ArrayMapKt;

/**
 * Exposed as a Kotlin Function0, so any code that expects a no-argument lambda can hold an
 * instance and call invoke whenever it needs the value.
 */
public final class ConfigValueSupplier implements Function0 {

    /**
     * Fixed at construction and never reassigned, so an instance always runs the same switch
     * branch, for example new ConfigValueSupplier(5) always yields the three-day period.
     */
    public final int selector;

    public ConfigValueSupplier(int i) {
        this.selector = i;
    }

    @Override
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                // unused static reads only force class initialization
                return "WelfareTT:: checkGetTodayInfo: ";
            case 1:
                // Builds an ArrayMap of 82 entries from string keys to package-name strings. The
                // keys carry seven letter prefixes with their own running numbers: I1 to I23, T1
                // to T20, F1 to F12, X1 to X17, P1 to P3, W1 to W4 and A1 to A3. Each key occurs
                // once, so no later pair overwrites an earlier one, and a lookup of an unlisted
                // key such as "I24" returns null.
                return ArrayMapKt.arrayMapOf(new Pair[]{
                        new Pair<>("I1", "ins.freevideodownload.pro"),
                        new Pair<>("I2", "selnevia.videodownloader.photodownloader.repost"),
                        new Pair<>("I3", "videodownloader.instagram.videosaver"),
                        new Pair<>("I4", "video.downloader.allvideodownloader.videosaver"),
                        new Pair<>("I5", "donwloader.ins.fb.twitter.videodownloader"),
                        new Pair<>("I6", "com.instadownloader.instasave.igsave.ins"),
                        new Pair<>("I7", "com.brightstory.videodownload"),
                        new Pair<>("I8", "com.insta.downloader.saver.instake.ig.save.new"),
                        new Pair<>("I9", "com.seonapps.story.saver"),
                        new Pair<>("I10", "music.videomaker.editor.tempo.vinkle.beat.vunkle.effect"),
                        new Pair<>("I11", "com.storysaver.saveig"),
                        new Pair<>("I12", "com.story.downloader.reels.videodownloader.repost.fast.save.video.photos"),
                        new Pair<>("I13", "com.hooyee.downloaderinstag.photo.video.stories.saver.new"),
                        new Pair<>("I14", "photo.video.instasaveapp"),
                        new Pair<>("I15", "com.selnevia.downloader.instadownloader.igsaver"),
                        new Pair<>("I16", "com.brownhatlabs.trillrvideodownloader"),
                        new Pair<>("I17", "com.ig.video.downloader.instagram.reels.story.saver"),
                        new Pair<>("I18", "indownloader.instsaver.insaver.video.downloader.story.downloader"),
                        new Pair<>("I19", "instant.saver.for_instagram"),
                        new Pair<>("I20", "story.saver.insta"),
                        new Pair<>("I21", "com.shirokovapp.instasave"),
                        new Pair<>("I22", "videoeditor.videomaker.trim.music.videoeditorforyoutube"),
                        new Pair<>("I23", "instagram.photo.video.story.saver.reels.downloader"),
                        new Pair<>("T1", "com.snaptik.app.snaptik.snaptick10"),
                        new Pair<>("T2", "tt.video.downloader.saver.withoutwatermark.tmate.snaptik"),
                        new Pair<>("T3", "repost.share.tiktok.nowatermark.videosave.download.videodownloader.saver"),
                        new Pair<>("T4", "com.downloaderfor.tiktok"),
                        new Pair<>("T5", "com.video.downloader.tiktokdownloadernowatermark.nologo"),
                        new Pair<>("T6", "com.video.videodownloader_appdl"),
                        new Pair<>("T7", "download.video.tiktok.nowatermark.tiktokdownloader"),
                        new Pair<>("T8", "com.cavevideo.tiksave"),
                        new Pair<>("T9", "snaptik.snaptok.nowatermark.videodownloader.tiksaver.videosaver.watermark.remover"),
                        new Pair<>("T10", "com.tiktok.video.downloader.no.watermark.tk"),
                        new Pair<>("T11", "com.dba.tiktokvideosaver.nowatermark"),
                        new Pair<>("T12", "downloader.tiktokdownloader.tik.ttplayer.tok.videodownload"),
                        new Pair<>("T13", "video.downloader.nowatermark"),
                        new Pair<>("T14", "com.tiktokiocom.myapp"),
                        new Pair<>("T15", "com.grabtok.tiktokvideodownloader.nowatermark"),
                        new Pair<>("T16", "ru.codeluck.tiktok.downloader"),
                        new Pair<>("T17", "com.tiksaver.download.nowatermark"),
                        new Pair<>("T18", "com.desicoder.tikdown"),
                        new Pair<>("T19", "tt.video.downloader.nowatermark"),
                        new Pair<>("T20", "download.tiktok.tiktokdownload.nowatermark.videodownloader"),
                        new Pair<>("F1", "com.merryblue.facebookvideodownloader"),
                        new Pair<>("F2", "video.downloader.save.video.social.media"),
                        new Pair<>("F3", "fb.video.downloader"),
                        new Pair<>("F4", "com.all.social.video.downloader"),
                        new Pair<>("F5", "com.videodownloader.savevideos.socialmedia.video.saver"),
                        new Pair<>("F6", "com.fbvideodownloader.downloadfbvideos"),
                        new Pair<>("F7", "com.fragileheart.fbdl"),
                        new Pair<>("F8", "face.downloader"),
                        new Pair<>("F9", "com.psapps.videos.downloader.forfb"),
                        new Pair<>("F10", "com.globaldroid.fb_video_downloader"),
                        new Pair<>("F11", "com.newagedevs.story_video_downloader"),
                        new Pair<>("F12", "ciliconsky.fbvideo.downloader"),
                        new Pair<>("X1", "downloadtwittervideo.twitterdownloader.twittervideodownloader.twittersaver"),
                        new Pair<>("X2", "tweeter.gif.twittervideodownloader"),
                        new Pair<>("X3", "tweeload.twitter.video.downloader"),
                        new Pair<>("X4", "tweeter.savetwitter.twittervideodownloader.downloadtwittervideos"),
                        new Pair<>("X5", "twittervideosaver.twittervideodownloader.twimate.savetwittergif"),
                        new Pair<>("X6", "com.twittervid.twa"),
                        new Pair<>("X7", "net.videodownloader.twittervideoindir"),
                        new Pair<>("X8", "twitter.video.x.downloader.mp3.mp4"),
                        new Pair<>("X9", "com.twitter.videodownloader.savetweet.photodownloader.videos.photos.downloader"),
                        new Pair<>("X10", "xget.twitter.downloader"),
                        new Pair<>("X11", "twitter.videodownloader.gif.twetter.videosaver"),
                        new Pair<>("X12", "com.oneapp.freeapp.twitter.videodownloaderfortwitter"),
                        new Pair<>("X13", "com.appberry.twittervideodownloader"),
                        new Pair<>("X14", "twimate.tweetdownloader.savetwittergif.twittervideodownloader"),
                        new Pair<>("X15", "com.twittervideodownloader.video.gif.twitter.save.xdl"),
                        new Pair<>("X16", "uk.co.wartechwick.twittervideodownloader"),
                        new Pair<>("X17", "com.tuite.x.twittersave.downloader"),
                        new Pair<>("P1", "pin.pinterest.video.downloader.pinterest.downloader"),
                        new Pair<>("P2", "pinkaal.pinterest.video.downloader"),
                        new Pair<>("P3", "videodownloader.pinterest.video.download.pinterestdownloader"),
                        new Pair<>("W1", "statussaver.statusdownloader.downloadstatus.videoimagesaver"),
                        new Pair<>("W2", "statussaver.statusdownloader.videodownloader"),
                        new Pair<>("W3", "com.downlood.sav.whmedia"),
                        new Pair<>("W4", "savestatus.videodownloader.storysaver.statuskeeper"),
                        new Pair<>("A1", "videoplayer.videodownloader.downloader"),
                        new Pair<>("A2", "com.hdvideodownloader.downloaderapp"),
                        new Pair<>("A3", "free.video.downloader.freevideodownloader")
                });
            case 2:
                return s5.f_2.u.c();
            case 3:
                // The five hard-coded ids are appended after the remotely configured ones, so they
                // stay in the result even when the remote list is empty.
                ArrayList list = CollectionsKt.arrayListOf(new String[]{"3b19c067-dc22-4a4f-b599-3a5aa9e79621", "46DA9E9E6C84EBF2331FC19DF47152CC", "7D42F6F212370DE9438A622B52AA0DFB", "CE7E65900E4926A07B151AE4229FA2F6", "C55A1875F46B2B4380AA65954D2865A3"});
                // plus concatenates the two lists and toSet removes duplicates while keeping
                // first-seen order. If the remote list is ["a", "b"] and one of the local ids is
                // also "a", the set holds a, b, then the remaining four local ids, six in all.
                return CollectionsKt.toSet(CollectionsKt.plus((Iterable) (List) RemoteConfig.blockedLikeUserIds.getValue(), list));
            case 4:
                // Reading this static field runs NetworkMonitor.Callback's static initializer if
                // it has not run yet. The value read is dropped and only the constant message is
                // returned.
                int networkState = NetworkMonitor.Callback.state;
                return "Network:: onLost: ";
            case 5:
                // The period carries three times the static daily value along with a day count of
                // 3 and its key. For example, a daily value of 10 gives 30, 3,
                // "ad_three_day_value". The product is recomputed from dailyValue on each call, so
                // a later change to dailyValue shows up in the next result.
                return new AdValuePeriod(AdValuePeriod.dailyValue * 3, 3, "ad_three_day_value");
            case 6:
                // An empty default lambda of okdownload's Kotlin extensions (the obfuscated q()): it gives Unit.
                return Unit.INSTANCE;
            case 7:
                // isLoggedIn is queried on every invoke, so the message records the login state
                // when the page-finished log is built, not when the supplier was created.
                return "WebContainer:: onPageFinished: isLogin: " + WebViewUtils.INSTANCE.isLoggedIn();
            case 8:
                // Falls back to the empty string when the key has no value.
                return RemoteConfig.getString("startup_page_config", "");
            case 9:
                // Reading configFlow runs RemoteConfig's static initialization first. The value
                // itself is not used, and the long comes straight from FirebaseRemoteConfig.
                MutableStateFlow configFlow = RemoteConfig.configFlow;
                // The primitive long from getLong is boxed to a Long because invoke returns
                // Object.
                return com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance().getLong("home_recommend_view_type");
            case 10:
                return Unit.INSTANCE;
            case 11:
                // A missing app context never yields a value. Intrinsics.throwUninitializedPropertyAccessException is called, and if it returns,
                // "throw null" still raises a NullPointerException.
                Context context = AppContextHolder.applicationContext;
                if (context != null) {
                    return new e5.g_2(context);
                }
                Intrinsics.throwUninitializedPropertyAccessException("appContext");
                throw null;
            case 12:
                // Names the thread that calls invoke, so the same instance reports a different
                // thread when it is invoked from a different one.
                return "close: , thread=" + Thread.currentThread().getName();
            case 13:
                // Touching BrowserActivity.Companion runs BrowserActivity's static initialization
                // before the constant log prefix is returned.
                Object browserTag = BrowserActivity.Companion;
                return "BrowserTT:: reload: ";
            default:
                // Catches every selector outside 0 to 13, such as 14 or -1. It reads the current
                // link-pattern config on each call, so the message shows whatever config is loaded
                // at that moment.
                return "firebaseConfig initPatternConfig: linkPatternConfig: " + LinkPatterns.INSTANCE.getLinkPatternsConfig();
        }
    }
}
