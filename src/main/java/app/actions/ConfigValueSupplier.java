package app.actions;

import Ae.u0_2;

import kotlin.Unit;
import Md.k_2;

import Nd.n_2;
import Nd.t_2;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import app.core.LinkPatterns;
import app.core.ThreadUtils;
import app.core.WebViewUtils;

import app.util.RemoteConfig;

import com.synerix.android.appcontext.AppContextHolder;
import com.liulishuo.okdownload.kotlin.DownloadTaskExtensionKt;

import selnevia.instagram.video.downloader.photo.view.activity.BrowserActivity;

import java.util.ArrayList;
import java.util.List;

import network.NetworkMonitor;

import oe.P_2;

import revenue.AdValuePeriod;

import androidx.collection.ArrayMapKt;

/**
 * Each instance is fixed to one selector, and invoke() rebuilds that selector's value on every
 * call. Nothing is cached here. Any selector outside 0–13, including negatives, falls through to
 * the default branch.
 */
public final class ConfigValueSupplier implements Function0 {

    public final int selector;

    public ConfigValueSupplier(int i) {
        this.selector = i;
    }

    @Override
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                // unused static reads only force class initialization
                u0_2 welfareTag = RewardState.WELFARE_TAG;
                return "WelfareTT:: checkGetTodayInfo: ";
            case 1:
                // 82 pairs in all. Each key is a one-letter group prefix plus a running number:
                // I1–I23, T1–T20, F1–F12, X1–X17, P1–P3, W1–W4, A1–A3. A new entry should continue
                // its group's numbering. The whole array is allocated again on each invoke.
                return ArrayMapKt.arrayMapOf(new k_2[]{
                        new k_2<>("I1", "ins.freevideodownload.pro"),
                        new k_2<>("I2", "selnevia.videodownloader.photodownloader.repost"),
                        new k_2<>("I3", "videodownloader.instagram.videosaver"),
                        new k_2<>("I4", "video.downloader.allvideodownloader.videosaver"),
                        new k_2<>("I5", "donwloader.ins.fb.twitter.videodownloader"),
                        new k_2<>("I6", "com.instadownloader.instasave.igsave.ins"),
                        new k_2<>("I7", "com.brightstory.videodownload"),
                        new k_2<>("I8", "com.insta.downloader.saver.instake.ig.save.new"),
                        new k_2<>("I9", "com.seonapps.story.saver"),
                        new k_2<>("I10", "music.videomaker.editor.tempo.vinkle.beat.vunkle.effect"),
                        new k_2<>("I11", "com.storysaver.saveig"),
                        new k_2<>("I12", "com.story.downloader.reels.videodownloader.repost.fast.save.video.photos"),
                        new k_2<>("I13", "com.hooyee.downloaderinstag.photo.video.stories.saver.new"),
                        new k_2<>("I14", "photo.video.instasaveapp"),
                        new k_2<>("I15", "com.selnevia.downloader.instadownloader.igsaver"),
                        new k_2<>("I16", "com.brownhatlabs.trillrvideodownloader"),
                        new k_2<>("I17", "com.ig.video.downloader.instagram.reels.story.saver"),
                        new k_2<>("I18", "indownloader.instsaver.insaver.video.downloader.story.downloader"),
                        new k_2<>("I19", "instant.saver.for_instagram"),
                        new k_2<>("I20", "story.saver.insta"),
                        new k_2<>("I21", "com.shirokovapp.instasave"),
                        new k_2<>("I22", "videoeditor.videomaker.trim.music.videoeditorforyoutube"),
                        new k_2<>("I23", "instagram.photo.video.story.saver.reels.downloader"),
                        new k_2<>("T1", "com.snaptik.app.snaptik.snaptick10"),
                        new k_2<>("T2", "tt.video.downloader.saver.withoutwatermark.tmate.snaptik"),
                        new k_2<>("T3", "repost.share.tiktok.nowatermark.videosave.download.videodownloader.saver"),
                        new k_2<>("T4", "com.downloaderfor.tiktok"),
                        new k_2<>("T5", "com.video.downloader.tiktokdownloadernowatermark.nologo"),
                        new k_2<>("T6", "com.video.videodownloader_appdl"),
                        new k_2<>("T7", "download.video.tiktok.nowatermark.tiktokdownloader"),
                        new k_2<>("T8", "com.cavevideo.tiksave"),
                        new k_2<>("T9", "snaptik.snaptok.nowatermark.videodownloader.tiksaver.videosaver.watermark.remover"),
                        new k_2<>("T10", "com.tiktok.video.downloader.no.watermark.tk"),
                        new k_2<>("T11", "com.dba.tiktokvideosaver.nowatermark"),
                        new k_2<>("T12", "downloader.tiktokdownloader.tik.ttplayer.tok.videodownload"),
                        new k_2<>("T13", "video.downloader.nowatermark"),
                        new k_2<>("T14", "com.tiktokiocom.myapp"),
                        new k_2<>("T15", "com.grabtok.tiktokvideodownloader.nowatermark"),
                        new k_2<>("T16", "ru.codeluck.tiktok.downloader"),
                        new k_2<>("T17", "com.tiksaver.download.nowatermark"),
                        new k_2<>("T18", "com.desicoder.tikdown"),
                        new k_2<>("T19", "tt.video.downloader.nowatermark"),
                        new k_2<>("T20", "download.tiktok.tiktokdownload.nowatermark.videodownloader"),
                        new k_2<>("F1", "com.merryblue.facebookvideodownloader"),
                        new k_2<>("F2", "video.downloader.save.video.social.media"),
                        new k_2<>("F3", "fb.video.downloader"),
                        new k_2<>("F4", "com.all.social.video.downloader"),
                        new k_2<>("F5", "com.videodownloader.savevideos.socialmedia.video.saver"),
                        new k_2<>("F6", "com.fbvideodownloader.downloadfbvideos"),
                        new k_2<>("F7", "com.fragileheart.fbdl"),
                        new k_2<>("F8", "face.downloader"),
                        new k_2<>("F9", "com.psapps.videos.downloader.forfb"),
                        new k_2<>("F10", "com.globaldroid.fb_video_downloader"),
                        new k_2<>("F11", "com.newagedevs.story_video_downloader"),
                        new k_2<>("F12", "ciliconsky.fbvideo.downloader"),
                        new k_2<>("X1", "downloadtwittervideo.twitterdownloader.twittervideodownloader.twittersaver"),
                        new k_2<>("X2", "tweeter.gif.twittervideodownloader"),
                        new k_2<>("X3", "tweeload.twitter.video.downloader"),
                        new k_2<>("X4", "tweeter.savetwitter.twittervideodownloader.downloadtwittervideos"),
                        new k_2<>("X5", "twittervideosaver.twittervideodownloader.twimate.savetwittergif"),
                        new k_2<>("X6", "com.twittervid.twa"),
                        new k_2<>("X7", "net.videodownloader.twittervideoindir"),
                        new k_2<>("X8", "twitter.video.x.downloader.mp3.mp4"),
                        new k_2<>("X9", "com.twitter.videodownloader.savetweet.photodownloader.videos.photos.downloader"),
                        new k_2<>("X10", "xget.twitter.downloader"),
                        new k_2<>("X11", "twitter.videodownloader.gif.twetter.videosaver"),
                        new k_2<>("X12", "com.oneapp.freeapp.twitter.videodownloaderfortwitter"),
                        new k_2<>("X13", "com.appberry.twittervideodownloader"),
                        new k_2<>("X14", "twimate.tweetdownloader.savetwittergif.twittervideodownloader"),
                        new k_2<>("X15", "com.twittervideodownloader.video.gif.twitter.save.xdl"),
                        new k_2<>("X16", "uk.co.wartechwick.twittervideodownloader"),
                        new k_2<>("X17", "com.tuite.x.twittersave.downloader"),
                        new k_2<>("P1", "pin.pinterest.video.downloader.pinterest.downloader"),
                        new k_2<>("P2", "pinkaal.pinterest.video.downloader"),
                        new k_2<>("P3", "videodownloader.pinterest.video.download.pinterestdownloader"),
                        new k_2<>("W1", "statussaver.statusdownloader.downloadstatus.videoimagesaver"),
                        new k_2<>("W2", "statussaver.statusdownloader.videodownloader"),
                        new k_2<>("W3", "com.downlood.sav.whmedia"),
                        new k_2<>("W4", "savestatus.videodownloader.storysaver.statuskeeper"),
                        new k_2<>("A1", "videoplayer.videodownloader.downloader"),
                        new k_2<>("A2", "com.hdvideodownloader.downloaderapp"),
                        new k_2<>("A3", "free.video.downloader.freevideodownloader")
                });
            case 2:
                return s5.f_2.u.c();
            case 3:
                // These five IDs are always passed in with the current value of
                // RemoteConfig.blockedLikeUserIds. The remote list is read at call time, so a
                // later config update shows up on the next invoke.
                ArrayList list = n_2.I(new String[]{"3b19c067-dc22-4a4f-b599-3a5aa9e79621", "46DA9E9E6C84EBF2331FC19DF47152CC", "7D42F6F212370DE9438A622B52AA0DFB", "CE7E65900E4926A07B151AE4229FA2F6", "C55A1875F46B2B4380AA65954D2865A3"});
                return t_2.T(t_2.e0((Iterable) (List) RemoteConfig.blockedLikeUserIds.getValue(), list));
            case 4:
                int networkState = NetworkMonitor.Callback.state;
                return "Network:: onLost: ";
            case 5:
                // The total is the daily value scaled by the window length, for example dailyValue
                // 4 over 3 days gives 12. The key name must stay paired with the day count.
                return new AdValuePeriod(AdValuePeriod.dailyValue * 3, 3, "ad_three_day_value");
            case 6:
                return DownloadTaskExtensionKt.q();
            case 7:
                // isLoggedIn() is queried while the message is built, so the text reflects login
                // state at call time.
                return "WebContainer:: onPageFinished: isLogin: " + WebViewUtils.isLoggedIn();
            case 8:
                // Returns the "" default when nothing is stored under the key. Consumers must
                // accept an empty string.
                return RemoteConfig.getString("startup_page_config", "");
            case 9:
                // This read is only there to touch RemoteConfig's static state before the lookup
                // below. The local itself is never used.
                P_2 configFlow = RemoteConfig.configFlow;
                return ia.e_2.e().f("home_recommend_view_type");
            case 10:
                return Unit.INSTANCE;
            case 11:
                // A missing app context never yields a value. Intrinsics.throwUninitializedPropertyAccessException is called, and if it returns,
                // "throw null" still raises a NullPointerException.
                Context context = AppContextHolder._appContext;
                if (context != null) {
                    return new e5.g_2(context);
                }
                Intrinsics.throwUninitializedPropertyAccessException("appContext");
                throw null;
            case 12:
                // The thread name is captured per call, so the text names whichever thread invoked
                // this supplier.
                return A1.b_2.d("close: , thread=", ThreadUtils.currentThreadName());
            case 13:
                // Static read kept only for its class-initialization side effect.
                int browserTag = BrowserActivity.TAG;
                return "BrowserTT:: reload: ";
            default:
                return "firebaseConfig initPatternConfig: linkPatternConfig: " + LinkPatterns.linkPatternConfig;
        }
    }
}
