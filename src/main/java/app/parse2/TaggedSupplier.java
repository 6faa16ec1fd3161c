/*
 * Runs one of eighteen behaviours for the object captured in t, chosen by kind when the instance
 * is built. Most branches only return a message string built from t. Others act on t and return
 * Unit.INSTANCE or a new object, and kinds 0 to 17 each have their own branch. Kind 14 is the
 * longest: it turns the items selected in a browser download dialog into a DownloadTaskVO, then
 * saves it, logs it and shows an ad, or it requests storage permission. Any kind outside 0 to 17
 * falls to the default branch. A t that does not match the cast of its branch throws
 * ClassCastException.
 */
package app.parse2;

import app.parse.IndexedThunk;
import app.parse.ParseHub;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.ObjectRef;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import app.binding.MainContentBaseBinding;

import app.access.FeatureAccess;
import app.action.DebugLogSupplier;
import app.action.InfoLogSupplier;
import app.adapter2.BrowserMediaAdapter;
import api.ApiClient;
import api.ApiKeyConfig;
import app.audio.extract.TaskLogMessage;
import app.text.TextBuilders;
import app.callbacks2.TabPagesAdapter;
import kotlin.collections.CollectionsKt;
import androidx.core.content.ContextCompat;
import com.google.firebase.remoteconfig.ConfigUpdate;
import app.core.EventTracker;
import app.db.media.MediaInfo;
import app.dialog.BrowserDownloadDialog;
import app.download.task.DownloadTasks;
import app.download.task.ViewHolderLogger;
import app.downloads.MediaDownloader;
import kotlin.jvm.functions.Function0;
import app.home.nav.HomeFragment;
import app.immersive.DestroyListenerRegistry;
import app.permissions.StoragePermissions;
import app.reward.RewardAdManager;
import app.reward.RewardNoPremiumDialogForBatch;
import app.sdk.SdkVersion;
import app.selection.SelectionStore;
import app.core.EventTracker;
import kotlin.text.StringsKt;
import app.title.TitleResolver;

import account.AccountClient;
import account.db.UserAccount;

import download.task.DownloadTaskVO;

import selnevia.instagram.video.downloader.photo.R;
import selnevia.instagram.video.downloader.photo.advert.AdShowIntercept;
import selnevia.instagram.video.downloader.photo.advert.AdvertHelper;
import selnevia.instagram.video.downloader.photo.data.BrowserMediaBean;
import selnevia.instagram.video.downloader.photo.data.QABean;
import selnevia.instagram.video.downloader.photo.member.center.MemberCenterActivity;
import selnevia.instagram.video.downloader.photo.zenroto.infolayout.MultiInfoLayout;
import selnevia.instagram.video.downloader.photo.personal.PersonalActivity;
import selnevia.instagram.video.downloader.photo.view.activity.BrowserActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import notices.Toasts;

import events.EventBus;

import com.synerix.android.downloads.db.LinkInfo;
import com.synerix.android.ump.ins.data.InsPostData;
import com.liulishuo.okdownload.StatusUtil;
import com.zalsabex.android.base.windowcontrol.WindowShowStatus;

/**
 * Function0 whose body is selected by {@code kind}; {@link #t} holds the captured object.
 */
public final class TaggedSupplier implements Function0 {
    /**
     * Branch selector read on every invoke; only 0 to 17 have their own case.
     */
    public final int kind;
    /**
     * Captured object, cast differently in each branch.
     */
    public final Object t;

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                boolean initialized = ParseHub.initialized;
                // Builds the message from the text ParseHub.resultLabel gives for the captured
                // post data.
                return "SoldeDex:: ClientReptile-ZagTechnology parse complete: ".concat(ParseHub.resultLabel((InsPostData) this.t));
            }

            case 1: {
                PersonalActivity host = (PersonalActivity) this.t;
                // Stays 0 when the host has no adapter yet, so only the reward check below decides
                // the result.
                int tabCount = 0;
                TabPagesAdapter adapterRef = host.adapter;
                if (adapterRef != null) {
                    MainContentBaseBinding b = host.binding;
                    HashSet<DownloadTaskVO> selected = adapterRef.collectVisibleViews(b.pager.getCurrentItem());
                    // Counts the views collected for the page currently shown in the pager; a null
                    // set counts as 0.
                    tabCount = selected != null ? selected.size() : 0;
                }
                boolean showNonRewardedAd = false;
                // When the "RewardAd" feature is unlocked, showNonRewardedAd stays false and no
                // dialog opens.
                boolean canShowRewardPlacement = FeatureAccess.getInstance().isUnlocked(null, "RewardAd");
                if (!canShowRewardPlacement) {
                    RewardAdManager manager = RewardAdManager.companion.getInstance();
                    // Compares the count plus one with the manager's count: with count 3, tabCount
                    // 3 gives 4 > 3 and opens the dialog, while tabCount 2 gives 3 > 3, which is
                    // false.
                    if (tabCount + 1 > manager.count) {
                        showNonRewardedAd = true;
                    }
                }
                if (showNonRewardedAd) {
                    host.showDownloadDialog("multiselect", null);
                }
                // Returns a boxed Boolean telling the caller whether the multiselect download
                // dialog was opened.
                return showNonRewardedAd;
            }

            case 2: {
                return ("AccountManagerTT:: updateAccount: account: " + ((UserAccount) this.t));
            }

            case 3: {
                return ("parseNativeIntAdConfig: nativeIntAdConfig: " + ((AdShowIntercept) this.t).nativeIntConfig);
            }

            case 4: {
                return ("DownloadTT:: getDownloadUri: e: " + ((Exception) this.t));
            }

            case 5: {
                AccountClient accountClient = (AccountClient) this.t;
                // getClass() on config throws NullPointerException if the client has no config.
                accountClient.config.getClass();
                ApiKeyConfig apiKeyConfig = new ApiKeyConfig("YOUR_API_KEY");
                // Each invoke builds a new ApiClient; none is cached in this class.
                return new ApiClient(apiKeyConfig);
            }

            case 6: {
                ((RewardNoPremiumDialogForBatch) this.t).dismiss();
                return Unit.INSTANCE;
            }

            case 7: {
                return ("CustomActivityLifecycleTT:: onActivityDestroyed:  activity: " + ((Activity) this.t));
            }

            case 8: {
                return ("onFailure: t: " + ((Throwable) this.t));
            }

            case 9: {
                return ("onUpdate: configUpdate: " + ((ConfigUpdate) this.t).getUpdatedKeys());
            }

            case 10: {
                BrowserActivity browser = (BrowserActivity) this.t;
                // Puts the browser's current retryCount into the message.
                return ("BrowserTT:: onReceivedError: " + "retryTimes=" + browser.retryCount + ", retry");
            }

            case 11: {
                return ("setChooseQuestion: chooseQABean: " + ((QABean) this.t));
            }

            case 12: {
                ((MemberCenterActivity) this.t).finish();
                return Unit.INSTANCE;
            }

            case 13: {
                String[] bits = new String[2];
                bits[0] = ((Context) this.t).getString(R.string.Browser_AdsTips);
                bits[1] = ((Context) this.t).getString(R.string.Commen_AdConsent);
                // Returns a new two-element list that keeps the order of the two string resources.
                return CollectionsKt.arrayListOf(bits);
            }

            case 14: {
                BrowserDownloadDialog dlg = (BrowserDownloadDialog) this.t;
                // With no adapter, nothing happens and the branch only returns Unit.INSTANCE.
                BrowserMediaAdapter adapter = dlg.adapter;
                if (adapter != null) {
                    ArrayList selected = new ArrayList();
                    Iterator it = adapter.mediaItems.iterator();
                    while (it.hasNext()) {
                        Object next = it.next();
                        BrowserMediaBean.MediaItemData mediaItemData = (BrowserMediaBean.MediaItemData) next;
                        // Collects selected items in the adapter's order; later steps use that
                        // order.
                        if (mediaItemData.isSelect()) {
                            selected.add(mediaItemData);
                        }
                    }
                    // An empty selection leaves the dialog open and starts nothing.
                    if (!selected.isEmpty()) {
                        BrowserMediaBean mediaBean = dlg.mediaBean;
                        if (mediaBean != null) {
                            // When the bean has a source URL, a single task is started from it and
                            // the selected items are not read again.
                            String routeUrl = mediaBean.getSourceUrl();
                            if (routeUrl != null) {
                                ParseHub.startDownloadTask(10, routeUrl, "browserBlob", null);
                                Toasts.showToast(dlg.getContext(), R.string.Commen_Download_start, false, 12);
                                dlg.dismiss();
                            } else {
                                BrowserMediaBean mediaBean2 = dlg.mediaBean;
                                if (mediaBean2 != null) {
                                    // Keeps the unmodified URL of the first item that has a usable
                                    // URL; it is later passed to MediaInfo.
                                    String fallbackUrl = null;
                                    ArrayList infos = new ArrayList();
                                    // Holds the query-free source URL taken from the first usable
                                    // item, and every LinkInfo built afterwards shares it as its
                                    // source.
                                    ObjectRef<String> ref = new ObjectRef<>();
                                    Iterator it2 = selected.iterator();
                                    while (true) {
                                        LinkInfo link = null;
                                        if (!it2.hasNext()) {
                                            break;
                                        }
                                        BrowserMediaBean.MediaItemData selectedData = (BrowserMediaBean.MediaItemData) it2.next();
                                        // A video URL takes priority over the display URL, and an
                                        // item with neither adds no link.
                                        String videoUrl = selectedData.getVideoUrl();
                                        if (videoUrl != null) {
                                            String heldRef = ref.element;
                                            if (heldRef == null) {
                                                int end;
                                                String builtUrl;
                                                // Strip the query part of the URL, if any
                                                if (!TextUtils.isEmpty(videoUrl)
                                                        && (end = StringsKt.indexOf(videoUrl, "?", 0, false)) != -1) {
                                                    // Drops everything from the first "?":
                                                    // "clip.mp4?a=1" becomes "clip.mp4", and a URL
                                                    // without "?" is kept whole.
                                                    builtUrl = videoUrl.substring(0, end);
                                                } else {
                                                    builtUrl = videoUrl;
                                                }
                                                ref.element = builtUrl;
                                                // Posted only once, for the item that first sets the
                                                // source.
                                                EventBus.instance.post(new InfoLogSupplier(ref, 15));
                                                fallbackUrl = videoUrl;
                                            }
                                            LinkInfo.Builder videoLinkBuilder = new LinkInfo.Builder();
                                            videoLinkBuilder.url = videoUrl;
                                            // Always non-null here, because the block above sets
                                            // ref.element whenever it was still null.
                                            Intrinsics.checkNotNull(ref.element);
                                            videoLinkBuilder.source = (String) ref.element;
                                            videoLinkBuilder.type = "video";
                                            String thumbUrl = selectedData.getDisplayUrl();
                                            if (thumbUrl != null) {
                                                // The thumbnail is attached only when the item has a
                                                // display URL.
                                                videoLinkBuilder.displayUrl = thumbUrl;
                                            }
                                            link = new LinkInfo(videoLinkBuilder);
                                        } else {
                                            String displayUrl = selectedData.getDisplayUrl();
                                            if (displayUrl != null) {
                                                String heldRef2 = ref.element;
                                                if (heldRef2 == null) {
                                                    int end2;
                                                    String builtUrl2;
                                                    // Strip the query part of the URL, if any
                                                    if (!TextUtils.isEmpty(displayUrl)
                                                            && (end2 = StringsKt.indexOf(displayUrl, "?", 0, false)) != -1) {
                                                        builtUrl2 = displayUrl.substring(0, end2);
                                                    } else {
                                                        builtUrl2 = displayUrl;
                                                    }
                                                    ref.element = builtUrl2;
                                                    // The photo path posts a DebugLogSupplier, while the
                                                    // video path posts an InfoLogSupplier.
                                                    EventBus.instance.post(new DebugLogSupplier(ref, 15));
                                                    fallbackUrl = displayUrl;
                                                }
                                                LinkInfo.Builder photoLinkBuilder = new LinkInfo.Builder();
                                                photoLinkBuilder.url = displayUrl;
                                                Intrinsics.checkNotNull(ref.element);
                                                photoLinkBuilder.source = (String) ref.element;
                                                photoLinkBuilder.type = "photo";
                                                link = new LinkInfo(photoLinkBuilder);
                                            }
                                        }
                                        if (link != null) {
                                            infos.add(link);
                                        }
                                    }
                                    // Defaults to "photo" and takes a link's own type only when
                                    // exactly one link exists, so two video links still give
                                    // "photo".
                                    String useData = "photo";
                                    if (infos.size() == 1) {
                                        useData = ((LinkInfo) infos.get(0)).getType();
                                    }
                                    String heldRef3 = ref.element;
                                    // A null source means no link was built, so no task is created
                                    // and the dialog stays open.
                                    if (heldRef3 != null) {
                                        String mediaUrl = heldRef3;
                                        // The query-free source becomes the media URL, and
                                        // fallbackUrl keeps the raw URL of the first item.
                                        MediaInfo mediaInfo = new MediaInfo(mediaUrl, mediaBean2.getUserName(), (String) null, (String) null, mediaBean2.getHeadUrl(), mediaBean2.getDescribe(), fallbackUrl, 0L, System.currentTimeMillis(), useData, 0L, Integer.valueOf(-1), 5, (String) null, "instagram", null);
                                        DownloadTaskVO downloadTaskVO = new DownloadTaskVO(mediaInfo, infos);
                                        // Posted before the version and permission checks, so it
                                        // is sent even when the permission branch stops the save.
                                        EventBus.instance.post(new TaskLogMessage(downloadTaskVO, 1));
                                        Context context = dlg.getContext();
                                        Context ctx = context;
                                        // On Android Q or later the storage permission check is
                                        // skipped and the task is saved right away.
                                        if (SdkVersion.isAndroidQOrLater()) {
                                            HashMap<String, Object> hashMap = SelectionStore.selections;
                                            // Marks the task as selected under its resolved title
                                            // before it is saved.
                                            SelectionStore.select(downloadTaskVO, true, TitleResolver.resolveTitle(downloadTaskVO));
                                            MutableLiveData<DownloadTaskVO> updatedTask = DownloadTasks.updatedTask;
                                            Context context2 = dlg.getContext();
                                            DownloadTasks.saveTask(downloadTaskVO, context2);
                                            Bundle params = TextBuilders.buildBundle("type", useData);
                                            // Logs the start event with the type worked out above,
                                            // such as "video" for a single video link.
                                            EventTracker.logEvent("browser_download_start", params);
                                            EventBus.instance.post(new ViewHolderLogger(downloadTaskVO, 1));
                                            DestroyListenerRegistry destroyListenerRegistry = MediaDownloader.activeRequest;
                                            // Shows an interstitial after the task has been saved,
                                            // then the start toast.
                                            MediaDownloader.showInterstitial(AdvertHelper.getNativeAdUnitId(), "InterstitialBrowser", null, null);
                                            Toasts.showToast(dlg.getContext(), R.string.Commen_Download_start, false, 12);
                                        } else {
                                            // Find the first storage permission that is not granted yet
                                            String[] storagePerms = StoragePermissions.storagePermissions;
                                            String str;
                                            int i = 0;
                                            while (true) {
                                                // Checks only the first two entries of
                                                // storagePermissions, so that array needs at least
                                                // two elements.
                                                if (i >= 2) {
                                                    str = null;
                                                    break;
                                                }
                                                str = storagePerms[i];
                                                // A result other than 0, the value of
                                                // PackageManager.PERMISSION_GRANTED, marks the first
                                                // permission still missing; str stays null only when
                                                // both are granted.
                                                if (ContextCompat.checkSelfPermission(ctx, str) != 0) {
                                                    break;
                                                }
                                                i++;
                                            }
                                            if (str != null) {
                                                // With a permission missing, the branch posts
                                                // IndexedThunk(18) instead of saving, so the
                                                // selection is not stored and no toast shows.
                                                EventBus.instance.postFallback(new IndexedThunk(18));
                                            } else {
                                                HashMap<String, Object> hashMap2 = SelectionStore.selections;
                                                // Same steps and order as the Android Q branch once
                                                // both permissions are granted.
                                                SelectionStore.select(downloadTaskVO, true, TitleResolver.resolveTitle(downloadTaskVO));
                                                MutableLiveData<DownloadTaskVO> updatedTask2 = DownloadTasks.updatedTask;
                                                Context context3 = dlg.getContext();
                                                DownloadTasks.saveTask(downloadTaskVO, context3);
                                                Bundle params2 = TextBuilders.buildBundle("type", useData);
                                                EventTracker.logEvent("browser_download_start", params2);
                                                EventBus.instance.post(new ViewHolderLogger(downloadTaskVO, 1));
                                                DestroyListenerRegistry destroyListenerRegistry2 = MediaDownloader.activeRequest;
                                                MediaDownloader.showInterstitial(AdvertHelper.getNativeAdUnitId(), "InterstitialBrowser", null, null);
                                                Toasts.showToast(dlg.getContext(), R.string.Commen_Download_start, false, 12);
                                            }
                                        }
                                        // Reached whenever a task was built, whether it was saved
                                        // or a permission was missing.
                                        dlg.dismiss();
                                    }
                                }
                            }
                        }
                    }
                }
                // Every path of this branch returns Unit.INSTANCE, whatever it did.
                return Unit.INSTANCE;
            }

            case 15: {
                Integer size = null;
                List<BrowserMediaBean.MediaItemData> mediaItemList = ((BrowserMediaBean) this.t).getMediaItemList();
                if (mediaItemList != null) {
                    // Stays null when the bean has no item list, so the message then reads "null"
                    // instead of a count.
                    size = Integer.valueOf(mediaItemList.size());
                }
                return ("BrowserTT:: setMediaData: " + size);
            }

            case 16: {
                // Returns a new FragmentRef around the captured fragment on every call.
                return new HomeFragment.FragmentRef((HomeFragment) this.t);
            }

            case 17: {
                WindowShowStatus status = (WindowShowStatus) this.t;
                // Puts the window type in front of a fixed message.
                return (status.getWindowType() + " checkStartTimeMinThreshold:true|notConfigured");
            }

            default: {
                int initialValue = MultiInfoLayout.initialValue;
                // Any kind outside 0 to 17 lands here and casts t to StatusUtil.Status.
                return ("updateDownloadStatus: running, state: " + ((StatusUtil.Status) this.t));
            }
        }
    }

    /**
     * Takes the captured object first and the kind second, the reverse of the field order.
     */
    public TaggedSupplier(Object t, int kind) {
        this.kind = kind;
        this.t = t;
    }
}
