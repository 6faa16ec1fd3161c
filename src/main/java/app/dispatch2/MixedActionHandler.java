/*
 * Runs one of many small actions chosen by kind, each reading its input from the payload, which
 * must have the type that branch casts it to or a ClassCastException follows. Many branches only
 * build log text, while others do work: a batch download of the selected posts, dismissing a login
 * dialog and storing a flag, a startup delay in milliseconds, a view-model lookup, a reward top-up
 * and a feedback-failure toast. The two-argument constructor packs an owner and saved state into
 * an Object array under the ON_CREATE_LOG kind, which invoke unpacks and hands to
 * OnCreateLogMessage.
 */
package app.dispatch2;

import selnevia.instagram.video.downloader.photo.R;
import app.http.DynamicEventRequest;
import okhttp3.Request;
import app.http.RequestFactory;

import app.request.RequestPayload;

import app.task.PersonalViewModel;

import app.callbacks2.TabPagesAdapter;
import app.callbacks2.UserPostsAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import app.analytics.EventLocalStore;
import app.analytics.RealTimeEventEngine;

import app.parse2.ReptileRequest;

import download.task.DownloadTaskVO;

import app.download.task.DownloadTasks;

import app.selection.SelectionStore;

import app.selection.SelectionListener;

import app.title.TitleResolver;

import app.hooks.ThunkHolder;

import app.parse.MiscThunk;
import app.parse.TaskEvent;

import events.EventBus;

import app.reward.RewardAdManager;

import app.core.EventTracker;

import app.timeline.model.InsTimelineHighlight;

import id.LoginDialog;

import app.host.DialogHost;

import viewmodel.MainViewModel;

import notices.Toasts;

import app.preview.PreviewFragment;

import app.ui.postselect.PostActionHandler;

import android.content.Context;
import android.os.Bundle;
import android.view.MotionEvent;

import androidx.lifecycle.MutableLiveData;

import com.synerix.android.downloads.db.MediaInfoDatabase2;
import com.zalsabex.android.base.windowcontrol.WindowShowStatus;

import app.binding.MainContentBaseBinding;

import selnevia.instagram.video.downloader.photo.advert.AdShowIntercept;
import selnevia.instagram.video.downloader.photo.data.BrowserMediaBean;
import selnevia.instagram.video.downloader.photo.main.MainActivity;
import selnevia.instagram.video.downloader.photo.zenroto.infolayout.MultiInfoHorizontalLayout;
import selnevia.instagram.video.downloader.photo.personal.PersonalActivity;
import selnevia.instagram.video.downloader.photo.timeline.data.database.InsTimelineDatabase;
import selnevia.instagram.video.downloader.photo.toast.ToastManager;
import selnevia.instagram.video.downloader.photo.ui.startup.PageConfig;
import selnevia.instagram.video.downloader.photo.ui.startup.StartupActivity;
import selnevia.instagram.video.downloader.photo.view.activity.DownloadHistoryActivity;
import selnevia.instagram.video.downloader.photo.view.view.DownloadButton;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import app.util.CommonPrefs;
import app.util.RemoteConfig;

import app.dialog.Subscription;
import app.dialog.ParseFailDialog;

import app.core.EventTracker;

public final class MixedActionHandler implements Function0 {
    /**
     * Picks the branch and so decides the payload type needed; any kind without its own case falls
     * to the default, which treats the payload as a MotionEvent.
     */
    public final int kind;
    /**
     * Held unchanged for the handler's life; its runtime type must match the kind, for example a
     * Throwable for kind 5 and a RequestPayload for kind 9.
     */
    public final Object payload;

    public MixedActionHandler(Object payload, int kind) {
        this.kind = kind;
        this.payload = payload;
    }

    /** MainActivity's onCreate log (see OnCreateLogMessage), naming its saved state. */
    public MixedActionHandler(Object owner, Bundle savedState) {
        // The array order, owner first and saved state second, matches the indexes read back in
        // the ON_CREATE_LOG branch, and -1 stays clear of the kinds 0 to 21.
        this(new Object[]{owner, savedState}, ON_CREATE_LOG);
    }

    /** The kind of the onCreate log; its payload is the owner and the saved state. */
    public static final int ON_CREATE_LOG = -1;

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                WindowDecorHelper.DecorEntry entry = (WindowDecorHelper.DecorEntry) payload;
                // getWindow and getDecorView run while the message is built, so the activity must
                // still have a window at that point.
                return "checkBlackView: decorView: " + entry.activity.getWindow().getDecorView();
            }
            case 1: {
                ReptileRequest request = (ReptileRequest) payload;
                return "SoldeDex:: ClientReptile-" + request.name + " parse start...";
            }
            case 2: {
                ArrayList list = (ArrayList) payload;
                return "reptileParse: parse story start, reptileList=" + list;
            }
            case 3: {
                PersonalActivity activity = (PersonalActivity) payload;
                TabPagesAdapter adapter = activity.adapter;
                HashSet<DownloadTaskVO> tasks = null;
                // With no adapter the task set stays null and the branch ends in the none-selected
                // toast.
                if (adapter != null) {
                    databinding.ActivityPersonalBinding binding = activity.binding;
                    // binding must be set before this runs; when it is null an
                    // UninitializedPropertyAccessException naming binding is thrown.
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // Only the pager's current page index is passed, so the set comes from that
                    // page.
                    tasks = adapter.collectVisibleViews(binding.vpPage.getCurrentItem());
                }
                // A null or empty set shows the none-selected toast and skips the logging, saving
                // and refresh below.
                if (tasks == null || tasks.isEmpty()) {
                    ToastManager.showRes(activity, R.string.batch_download_none_selected, false, false, 28);
                    return Unit.INSTANCE;
                }
                EventTracker.logEvent("personal_batch_download", activity.analyticsParams);
                for (DownloadTaskVO vo : tasks) {
                    // A task with no link info gets a new list filled from the media-info database
                    // by its source before it is saved, so the saved task carries its links.
                    if (vo.linkInfoList.isEmpty()) {
                        vo.linkInfoList = new ArrayList();
                        MediaInfoDatabase2 db = MediaInfoDatabase2.Companion
                                .getInstance(activity);
                        List list = db.mediaInfoDao().findBySource(vo.mediaInfo.source);
                        vo.linkInfoList.addAll(list);
                    }
                    // For each task the order is: mark the source finished, save, record the
                    // selection with its title, run the optional thunk, post TaskEvent 7, use one
                    // reward count and update the balance text; three tasks therefore consume
                    // three counts.
                    DownloadTasks.finishedIds.add(vo.mediaInfo.source);
                    DownloadTasks.saveTask(vo, activity);
                    HashMap<String, Object> entries = SelectionStore.entries;
                    SelectionStore.select(vo, true, TitleResolver.resolveTitle(vo));
                    MiscThunk thunk = ThunkHolder.thunk;
                    if (thunk != null) {
                        thunk.invoke();
                    }
                    EventBus.instance.post(new TaskEvent(7));
                    RewardAdManager.Companion.getInstance().consumeCount();
                    activity.updateBalanceText();
                }
                ((PersonalViewModel) activity.lazyDelegate.getValue()).addItems(tasks);
                // The whole set goes to the view model and the views refresh once, after the loop
                // rather than per task.
                activity.refreshAll();
                return Unit.INSTANCE;
            }
            case 4: {
                UserPostsAdapter.PageViewHolder holder = (UserPostsAdapter.PageViewHolder) payload;
                SelectionListener tracker = holder.selectionTracker;
                if (tracker != null) {
                    tracker.setSelected(-1, false);
                }
                return Unit.INSTANCE;
            }
            case 5: {
                Throwable error = (Throwable) payload;
                String msg = error.getMessage();
                // A null message prints as "null" in the returned text.
                return "App:: PurchaseHelper: query local entitlements failed: " + msg;
            }
            case 6:
                // The lazy local config is computed on first access; the payload must be an
                // AdShowIntercept, whose interstitial config is appended.
                return "parseAppOpenConfig: local_config: " + (String) RemoteConfig.lazyLocalConfig.getValue()
                        + ", familyOpenConfig: " + ((AdShowIntercept) payload).getInterstitialConfig();
            case 7: {
                EventLocalStore store = ((RealTimeEventEngine) payload).fileStore;
                File directory = (File) store.directoryProvider.invoke();
                // mkdirs creates the folder and any missing parents, and the File is returned
                // whether or not the folder already existed.
                File staging = new File(directory, "uploading");
                staging.mkdirs();
                return staging;
            }
            case 8:
                // getCount is read when invoke runs; kind 21 posts this kind right after raising
                // the count, so the text shows the new total.
                return "RewardManagerTT:: reward: ===========>after reward: " + ((RewardAdManager) payload).getCount();
            case 9: {
                RequestFactory factory = RequestFactory.INSTANCE;
                return RequestFactory.Builder.build(((RequestPayload) payload).body);
            }
            case 10:
                return "TimelineTT:: loadHighlightList: insTimelineHighlight: " + (InsTimelineHighlight) payload;
            case 11:
                return "dynamic-event-origin req=" + ((DynamicEventRequest) payload).request;
            case 12: {
                InsTimelineDatabase.Companion companion = InsTimelineDatabase.companion;
                InsTimelineDatabase database = (InsTimelineDatabase) payload;
                return database.getMediaDao();
            }
            case 13: {
                LoginDialog loginDialog = (LoginDialog) payload;
                // The dialog is dismissed first, then login_first_flag is stored as true through
                // the dialog's own context.
                DialogHost.dismiss(loginDialog);
                SimpleDateFormat fmt = CommonPrefs.DATE_FORMAT;
                CommonPrefs.putBoolean2(loginDialog.getContext(), "login_first_flag", true, false);
                return Unit.INSTANCE;
            }
            case 14: {
                int delaySeconds = StartupActivity.DEFAULT_DELAY;
                StartupActivity activity2 = (StartupActivity) payload;
                PageConfig config = PageConfig.getConfig("ad_screen_startup_page");
                // The delay starts at 0 ms and becomes seconds times 1000 only for a positive
                // configured value: 3 gives 3000 ms, while 0, a negative value, a null delay or a
                // missing page config all give 0.
                long delayMs = 0L;
                if (config != null) {
                    Integer sec = config.getDelaySeconds();
                    if (sec != null) {
                        Integer positive = sec.intValue() > 0 ? sec : null;
                        if (positive == null) {
                            delayMs = 0L;
                        } else {
                            int s = positive.intValue();
                            // The 1000L literal makes the product a long, so a large second count
                            // does not overflow int.
                            delayMs = s * 1000L;
                        }
                    } else {
                        delayMs = 0L;
                    }
                }
                return delayMs;
            }
            case 15: {
                BrowserMediaBean.MediaItemData itemData = (BrowserMediaBean.MediaItemData) payload;
                return "BrowserTT:: sendDataJson: itemData: " + itemData;
            }
            case 16: {
                boolean isActive = MainActivity.isActive;
                MainActivity activity3 = (MainActivity) payload;
                // A null activity is rejected with an exception naming owner before any provider
                // is built.
                Intrinsics.checkNotNullParameter(activity3, "owner");
                // Built from the activity's own store, factory and creation extras, so the view
                // model is scoped to this activity and kept across configuration changes.
                androidx.lifecycle.ViewModelProvider factory = new androidx.lifecycle.ViewModelProvider(activity3.getViewModelStore(),
                        activity3.getDefaultViewModelProviderFactory(),
                        activity3.getDefaultViewModelCreationExtras());
                KClass kClass = Reflection.getOrCreateKotlinClass(MainViewModel.class);
                String name = kClass.getQualifiedName();
                if (name != null) {
                    MainViewModel vm = (MainViewModel) factory.get(
                            "androidx.lifecycle.ViewModelProvider.DefaultKey:" + name, MainViewModel.class);
                    return vm;
                }
                // Reached only when the class has no qualified name, as with local or anonymous
                // classes.
                throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
            }
            case 17: {
                Object tag = DownloadHistoryActivity.Companion;
                Bundle bundle = (Bundle) payload;
                return "DownloadHistoryTT:: onSaveInstanceState: outState: " + bundle;
            }
            case 18: {
                ParseFailDialog dialog = (ParseFailDialog) payload;
                Subscription listener = dialog.listener;
                // The listener is dismissed only when set; the failure toast shows either way,
                // using the dialog's context.
                if (listener != null) {
                    DialogHost.dismiss(listener);
                }
                Context ctx2 = dialog.context;
                Toasts.showToastText(ctx2, ctx2.getString(R.string.feedback_submit_failed));
                return Unit.INSTANCE;
            }
            case 19: {
                Request request2 = (Request) payload;
                // query() returns the decoded query string, or null when the URL has none, which
                // then prints as "null".
                return "queryProductList fail(" + request2.url().query() + ")";
            }
            case 20: {
                WindowShowStatus status = (WindowShowStatus) payload;
                String windowType = status.getWindowType();
                return windowType + " checkDailyValidDurationMin:true|today not show, no need to check";
            }
            case 21: {
                Boolean showDownloading = Boolean.FALSE;
                int initialValue = MultiInfoHorizontalLayout.initialValue;
                RewardAdManager manager = RewardAdManager.Companion.getInstance();
                // Adds maxCount to the current count, so a count of 2 with maxCount 5 becomes 7;
                // the kind 8 log is posted before saveCount stores the new value.
                manager.setCount(RewardAdManager.maxCount + manager.getCount());
                EventBus.instance.post(new MixedActionHandler(manager, 8));
                manager.saveCount();
                PreviewFragment fragment = (PreviewFragment) payload;
                PostActionHandler action = fragment.getDataHolder();
                // The fragment's data holder is called with false only when it is present.
                if (action != null) {
                    action.invoke(showDownloading);
                }
                return Unit.INSTANCE;
            }
            case ON_CREATE_LOG: {
                Object[] pair = (Object[]) payload;
                // Index 0 holds the owner and index 1 the saved state, as packed by the
                // two-argument constructor.
                return new app.mainui.OnCreateLogMessage((MainActivity) pair[0], (Bundle) pair[1]).invoke();
            }
            default: {
                int initialState = DownloadButton.initialState;
                // The payload is cast to MotionEvent here, so an unhandled kind carrying any other
                // payload type fails with ClassCastException.
                return "onTouchEvent: event.action: " + ((MotionEvent) payload).getAction();
            }
        }
    }
}
