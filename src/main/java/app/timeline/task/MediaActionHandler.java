/*
 * Serves two unrelated callbacks through one Function1, chosen by the integer type given at
 * construction. Type 0 takes a Boolean, unhides an InsTimelineData, republishes it through
 * TimelineRepository's live data and forwards the Boolean to a PreviewLoadCallback. Every other
 * type takes a DownloadTaskVO. Depending on its media type string, it offers to set a downloaded
 * audio as ringtone, opens the photo wallpaper screen, or sets a video wallpaper either directly
 * or behind a reward ad dialog. What item and target hold depends on type, so the constructor
 * arguments must match the branch that will run.
 */
package app.timeline.task;

import selnevia.instagram.video.downloader.photo.R;
import app.advert.AdManager;

import android.net.Uri;
import android.provider.Settings;

import com.synerix.android.downloads.db.LinkInfo;

import kotlin.collections.CollectionsKt;

import androidx.core.os.BundleKt;

import app.core.EventTracker;

import app.dialog.AllowDialog;

import app.host.DialogHost;

import download.task.DownloadTaskVO;

import app.downloads2.DownloadListFragment;
import app.downloads2.UriBindingAction;

import app.immersive.BaseImmersiveActivity;

import selnevia.instagram.video.downloader.photo.advert.AdvertHelper;

import selnevia.instagram.video.downloader.photo.wallpaper.SetPhotoWallpaperActivity;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import app.timeline.model.InsTimelineData;

import app.parse.StaticValueProvider;

import preview.PreviewLoadCallback;

import app.reward.RewardAdManager;

import app.task.ActionCallback;

import app.util.RingtoneWallpaperHelper;

public final class MediaActionHandler implements Function1 {

    /**
     * Zero selects the timeline-preview branch; any other value, not one particular number,
     * selects the download-list branch.
     */
    public final int type;

    /**
     * An InsTimelineData for type 0, a BaseImmersiveActivity otherwise; a mismatch fails with
     * ClassCastException inside invoke.
     */
    public final Object item;

    /**
     * A PreviewLoadCallback for type 0, a DownloadListFragment otherwise, with the same cast rule
     * as item.
     */
    public final Object target;

    public MediaActionHandler(
            int type,
            Object item,
            Object target
    ) {
        super();
        this.type = type;
        this.item = item;
        this.target = target;
    }

    @Override
    public final Object invoke(Object arg) {
        var target = this.target;
        var item = this.item;
        switch (this.type) {
            case 0: {
                // Timeline data finished loading: show it again and report the result.
                boolean useDatabase = ((Boolean) arg).booleanValue();
                var data = (InsTimelineData) item;
                // hidden is cleared before posting, so observers receive the entry already
                // visible. postValue may be called off the main thread and delivers later on the
                // main thread, keeping only the latest value if several are posted before
                // delivery.
                data.hidden = false;
                TimelineRepository.INSTANCE.getTimelineLiveData().postValue(data);
                var callback = (PreviewLoadCallback) target;
                // The Boolean is forwarded unchanged after the live data post has been queued.
                callback.invoke(useDatabase);
                return Unit.INSTANCE;
            }
            default: {
                var taskVO = (DownloadTaskVO) arg;
                // Throws on a null task before anything is logged.
                Intrinsics.checkNotNullParameter(taskVO, "taskVO");
                String mediaType =
                        taskVO.getMediaInfo().getMediaType();
                // A null media type does nothing, and so does any string other than audio, photo
                // or video, which reaches the empty default case.
                if (mediaType != null) {
                    BaseImmersiveActivity activity =
                            (BaseImmersiveActivity) item;
                    DownloadListFragment fragment =
                            (DownloadListFragment) target;
                    // Each case number is the String hash of the literal its equals check tests,
                    // so another string sharing that hash falls through to break without acting.
                    switch (mediaType.hashCode()) {
                        default: {
                            break;
                        }
                        case 93166550: {
                            if (mediaType.equals("audio")) {
                                var logger =
                                        EventTracker.INSTANCE;
                                // The click is logged before the link checks, so it is recorded
                                // even when no local file exists and nothing else happens.
                                EventTracker.logEvent(
                                        "ringtone_btn_click",
                                        BundleKt.bundleOf(
                                                new Pair(
                                                        "from",
                                                        "DownloadList"
                                                )
                                        )
                                );
                                var linkInfoList =
                                        taskVO.getLinkInfoList();
                                // Only the first link is used; an empty list or a link without a
                                // local URI ends the call without any visible result.
                                LinkInfo firstInfo =
                                        CollectionsKt.firstOrNull(linkInfoList);
                                if (firstInfo == null) {
                                    return Unit.INSTANCE;
                                }
                                var localUri =
                                        firstInfo.getLocalUri();
                                if (localUri == null) {
                                    return Unit.INSTANCE;
                                }
                                RingtoneWallpaperHelper helper =
                                        RingtoneWallpaperHelper.instance;
                                final var localUriString = localUri;
                                final var host = fragment;
                                helper.getClass();

                                // Write-settings permission is checked on the activity passed as
                                // item, while the dialog is built on the fragment's own activity;
                                // without permission and with a detached fragment, nothing is
                                // shown.
                                if (Settings.System.canWrite(activity)) {
                                    host.setAsRingtoneOrWallpaper(
                                            localUriString
                                    );
                                } else {
                                    var hostActivity =
                                            host.getActivity();
                                    if (hostActivity != null) {
                                        var allowDialog = new AllowDialog(
                                                hostActivity,
                                                new StaticValueProvider(6),
                                                new UriBindingAction(
                                                        hostActivity,
                                                        host,
                                                        localUri
                                                )
                                        );
                                        DialogHost.show(allowDialog);
                                    }
                                }
                            }
                            break;
                        }
                        case 106642994: {
                            if (mediaType.equals("photo")) {
                                var logger =
                                        EventTracker.INSTANCE;
                                // Photos log the same event name and source pair as videos, so
                                // this event alone does not tell the two apart.
                                EventTracker.logEvent(
                                        "wallpaper_btn_click",
                                        BundleKt.bundleOf(
                                                new Pair(
                                                        "from",
                                                        "DownloadList"
                                                )
                                        )
                                );
                                var linkInfoList =
                                        taskVO.getLinkInfoList();
                                // The whole link list is passed with start index 0, and no local
                                // path is checked here, unlike the audio and video cases.
                                SetPhotoWallpaperActivity.Launcher.start(
                                        activity,
                                        linkInfoList,
                                        0
                                );
                            }
                            break;
                        }
                        case 112202875: {
                            if (mediaType.equals("video")) {
                                var logger =
                                        EventTracker.INSTANCE;
                                EventTracker.logEvent(
                                        "wallpaper_btn_click",
                                        BundleKt.bundleOf(
                                                new Pair(
                                                        "from",
                                                        "DownloadList"
                                                )
                                        )
                                );
                                var linkInfoList =
                                        taskVO.getLinkInfoList();
                                // As with audio only the first link counts, but here its local
                                // file path is used instead of its URI, and the path is parsed
                                // into a Uri below.
                                LinkInfo firstInfo =
                                        CollectionsKt.firstOrNull(linkInfoList);
                                if (firstInfo == null) {
                                    return Unit.INSTANCE;
                                }
                                var localFilePath =
                                        firstInfo.getLocalFilePath();
                                if (localFilePath == null) {
                                    return Unit.INSTANCE;
                                }
                                // The ad check chooses between setting the wallpaper at once and
                                // showing a reward dialog whose ActionCallback carries the
                                // fragment and file path.
                                AdvertHelper.INSTANCE.getClass();
                                // Without the reward ad the wallpaper is set right away.
                                if (AdManager.getInstance().isAdDisabled(
                                        null,
                                        "RewardAd"
                                )) {
                                    // A detached fragment has no activity, and then the direct
                                    // path does nothing.
                                    var hostActivity =
                                            fragment.getActivity();
                                    if (hostActivity != null) {
                                        RingtoneWallpaperHelper helper =
                                                RingtoneWallpaperHelper.instance;
                                        var uri =
                                                Uri.parse(localFilePath);
                                        // Throws if Uri.parse returned null.
                                        Intrinsics.checkNotNullExpressionValue(uri, "parse(...)");
                                        helper.getClass();
                                        RingtoneWallpaperHelper.setVideoWallpaper(
                                                uri,
                                                hostActivity,
                                                fragment.wallpaperLauncher
                                        );
                                    }
                                } else {
                                    RewardAdManager adManager =
                                            RewardAdManager.Companion.getInstance();
                                    var title =
                                            fragment.getString(R.string.set_as_wallpaper);
                                    fragment.getString(R.string.reward_set_wallpaper_desc);
                                    fragment.getString(R.string.watch_video_to_unlock);
                                    // The dialog is built against the item activity, while only
                                    // the title string is passed along with the fixed labels.
                                    var adDialog =
                                            adManager.createDialog(
                                                    activity,
                                                    "set",
                                                    "History",
                                                    "wallpaper",
                                                    title,
                                                    new ActionCallback(
                                                            4,
                                                            fragment,
                                                            localFilePath
                                                    )
                                            );
                                    DialogHost.show(adDialog);
                                }
                            }
                            break;
                        }
                    }
                }
                // Every path of this branch, early returns included, yields Unit; the outcome
                // shows only through the side effects above.
                return (Object) Unit.INSTANCE;
            }
        }
    }
}
