/*
 * Packs seven callback bodies into one Function1, where the type code chooses between a
 * notification permission result, browser toolbar actions, batch deletion of checked history
 * items, parse updates for a URL, copying a caption as repost text, an end-of-loading signal, and
 * a list refresh. Each branch casts target to the host it drives and the argument to the value it
 * expects. It then works only through that host's fields and static helpers such as EventTracker,
 * DialogHost, ParseHub and WelfareManager. The parse-update branch carries most of the logic.
 * Ordinal 0 opens a progress dialog and stores it on the controller. Ordinals 1 and 2 dismiss it
 * and show a fail, browser, login, select or save step. Ordinal 4 shows a download-start
 * notification and may advance the no-ads welfare task.
 */
package app.ui.callbacks;

import selnevia.instagram.video.downloader.photo.R;
import app.callbacks.ValueInvoker;
import app.challenge.PageLogMessage;
import androidx.core.content.ContextCompat;
import app.compat.measurement.ShareTextHelper;
import androidx.core.os.BundleKt;
import kotlin.Unit;
import kotlin.Pair;
import kotlinx.coroutines.BuildersKt;
import app.dialog.BrowserNavAction;
import app.dialog.DeleteFileDialog;
import app.dialog.LoginVipDialog;
import app.dialog.MoreDialog;
import app.dialog.ParseFailDialog;
import app.dialog2.BaseDialogFragment;
import app.dialog.parse.ParseDialog;
import app.dispatch.WorkRunnable;
import app.downloads.BatchDeleteCallback;
import app.downloads.ConnectionState;
import app.downloads.DownloadsFragment;
import app.downloads.MediaDownloader;
import app.downloads2.DownloadListAdapter;
import events.EventBus;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import app.home.nav.HomeNavAssist;
import app.host.DialogHost;
import app.binding.MainDrawerBindingBase;
import app.soldedex.SoldeDex2;
import app.instagram.InstagramUrlUtils;
import app.instagram.LinkType;
import app.main.MainController;
import app.main.MainHandler;
import app.parse.DownloadTypeEnum;
import app.parse.IndexedThunk;
import app.parse.ParseHub;
import app.parse2.MultiActionTask;
import app.parse2.ObjectLogMessage;
import app.core.EventTracker;
import app.core.ClipboardUtils;
import app.core.EventTracker;
import app.core.LinkPatterns;
import app.core.WebViewUtils;
import app.task.AbstractValueList;
import app.tasks.IndexedRunnable;
import app.text.TextBuilders;
import app.ui.postselect.BooleanLogMessage;
import app.ui.postselect.ParseSelectDialog;
import app.util.CommonPrefs;
import app.util.RemoteConfig;
import app.welfare.WelfareLogMessage;
import app.welfare.WelfareManager;
import app.welfare.data.SaveTaskJob;
import app.welfare.model.WelfareTask;
import app.welfare.vip.VipState;
import download.task.DownloadTaskVO;
import notices.Toasts;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.synerix.android.appcontext.AppContextHolder;
import com.synerix.android.ump.ins.data.InsPostData;
import com.synerix.android.ump.ins.data.InsPostDataNode;
import com.synerix.android.ump.ins.data.InsUserProfile;

import selnevia.instagram.video.downloader.photo.app.App;
import selnevia.instagram.video.downloader.photo.main.HomeNotification;
import selnevia.instagram.video.downloader.photo.main.MainActivity;
import selnevia.instagram.video.downloader.photo.zenroto.ZenroToActivity;
import selnevia.instagram.video.downloader.photo.view.activity.BrowserActivity;
import selnevia.instagram.video.downloader.photo.view.activity.DownloadHistoryActivity;
import selnevia.instagram.video.downloader.photo.welfare.data.database.WelfareDataBase;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.NoWhenBranchMatchedException;

/**
 * One Function1 serves several callbacks. type picks the branch and fixes what target and the
 * argument must be. A mismatched pair throws ClassCastException. Every branch returns
 * Unit.INSTANCE.
 */
public final class NotificationPermissionHandler implements Function1 {
    // Selects which callback body invoke() runs.
    public final int type;
    /**
     * The host object for the chosen branch: NotificationPermissionHelper for 0, BrowserActivity
     * for 1, DownloadHistoryActivity for 2, MainController for 3, MoreDialog for 4,
     * ZenroToActivity for 5, and HomeNavAssist for any other type.
     */
    public final Object target;

    /**
     * The target comes first and type second, the reverse of the click listeners' argument order.
     */
    public NotificationPermissionHandler(Object obj, int type) {
        this.type = type;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Stays null unless the ordinal-4 parse path finds a downloads list. Null and empty are
        // treated alike where it is checked.
        ArrayList arrayList = null;
        switch (this.type) {
            case 0:
                // The Boolean result is only logged. The allow-or-deny decision below rereads the
                // real permission state.
                boolean granted = ((Boolean) obj).booleanValue();
                NotificationPermissionHelper notificationPermissionHelper = (NotificationPermissionHelper) this.target;
                notificationPermissionHelper.getClass();
                EventBus.Default eventBusDispatcher = EventBus.dispatcher;
                // tag is set before each log call, so every message in this branch goes under
                // notificationLogger.
                eventBusDispatcher.tag("notificationLogger");
                eventBusDispatcher.log(new BooleanLogMessage(granted, 1));
                // Below API 33 notifications need no runtime grant, so the request counts as
                // allowed. On 33 and later, checkSelfPermission must return 0
                // (PERMISSION_GRANTED).
                if (Build.VERSION.SDK_INT < 33 || ContextCompat.checkSelfPermission(notificationPermissionHelper.getActivity(), "android.permission.POST_NOTIFICATIONS") == 0) {
                    EventTracker.logEvent("system_notification_dialog_allow", null);
                    eventBusDispatcher.tag("notificationLogger");
                    eventBusDispatcher.log(new IndexedThunk(2));
                    // Runs the callback waiting on the grant, if one was set.
                    Function0<Unit> pendingCallback = notificationPermissionHelper.getOnGranted();
                    if (pendingCallback != null) {
                        pendingCallback.invoke();
                    }
                } else {
                    EventTracker.logEvent("system_notification_dialog_cancel", null);
                    // On denial, the helper's own notification dialog is shown and the pending
                    // callback is not run.
                    notificationPermissionHelper.showNotificationDialog();
                }
                return Unit.INSTANCE;
            case 1:
                // The BrowserNavAction ordinal picks back, forward, refresh or home. Each logs a
                // click event whose from value is the activity's entrySource.
                BrowserNavAction browserNavAction = (BrowserNavAction) obj;
                int requestCode = BrowserActivity.requestCode;
                int ordinal = browserNavAction.ordinal();
                BrowserActivity browserActivity = (BrowserActivity) this.target;
                if (ordinal == 0) {
                    EventTracker.logEvent("browser_click_previous", BundleKt.bundleOf(new Pair[]{new Pair<>("from", browserActivity.entrySource)}));
                    WebView webView = browserActivity.webView;
                    // If webView is still null, navigation is skipped, but the event has already
                    // been logged.
                    if (webView != null) {
                        webView.goBack();
                    }
                } else if (ordinal == 1) {
                    EventTracker.logEvent("browser_click_next", BundleKt.bundleOf(new Pair[]{new Pair<>("from", browserActivity.entrySource)}));
                    WebView forwardWebView = browserActivity.webView;
                    if (forwardWebView != null) {
                        forwardWebView.goForward();
                    }
                } else if (ordinal == 2) {
                    EventTracker.logEvent("browser_click_refresh", BundleKt.bundleOf(new Pair[]{new Pair<>("from", browserActivity.entrySource)}));
                    browserActivity.reloadPage();
                } else {
                    // Any ordinal above 3 throws NoWhenBranchMatchedException, so a new
                    // BrowserNavAction constant needs its own branch here.
                    if (ordinal != 3) {
                        throw new NoWhenBranchMatchedException();
                    }
                    EventTracker.logEvent("browser_click_home", BundleKt.bundleOf(new Pair[]{new Pair<>("from", browserActivity.entrySource)}));
                    // Home loads the default URL given by BrowserUtils.defaultUrl.
                    browserActivity.loadUrlInWebView(BrowserActivity.BrowserUtils.defaultUrl());
                }
                return Unit.INSTANCE;
            case 2:
                // The clicked view is not used. The handler acts on the checked items of the
                // history fragment's current page.
                View clickedView = (View) obj;
                String str = DownloadHistoryActivity.TAG;
                DownloadsFragment historyFragment = ((DownloadHistoryActivity) this.target).getHistoryFragment();
                historyFragment.getClass();
                // Collects every task whose isChecked is set. A missing adapter or task list
                // leaves the selection empty.
                ArrayList arrayList2 = new ArrayList();
                DownloadListAdapter downloadListAdapter = historyFragment.getCurrentFragment().adapter;
                if (downloadListAdapter != null) {
                    ArrayList<DownloadTaskVO> arrayList3 = downloadListAdapter.tasks;
                    if (arrayList3 != null) {
                        ArrayList arrayList4 = new ArrayList();
                        for (Object next : arrayList3) {
                            if (((DownloadTaskVO) next).isChecked) {
                                arrayList4.add(next);
                            }
                        }
                        arrayList2.addAll(arrayList4);
                    }
                }
                // With nothing selected, a toast says so and no dialog opens.
                if (arrayList2.isEmpty()) {
                    Toasts.showToastText(historyFragment.getContext(), historyFragment.getString(R.string.history_nothing_selected));
                } else {
                    Context context = historyFragment.getContext();
                    // A fragment without a context skips the delete dialog entirely.
                    if (context != null) {
                        // The callback receives the fragment and the selected tasks, ready for the
                        // confirmed delete.
                        BatchDeleteCallback batchDeleteCallback = new BatchDeleteCallback(historyFragment, arrayList2);
                        DialogHost.show(new DeleteFileDialog(context, batchDeleteCallback));
                    }
                }
                return Unit.INSTANCE;
            // Parse update: the argument is a Pair of URL and DownloadTypeEnum, and the
            // target is a MainController. Ordinals 0, 1, 2 and 4 each act. Ordinal 3 and any later
            // one do nothing.
            case 3:
                Pair pair = (Pair) obj;
                String str2 = (String) pair.getFirst();
                DownloadTypeEnum downloadTypeEnum = (DownloadTypeEnum) pair.getSecond();
                // Computed once. It is passed to every dialog this branch builds and also gates
                // the drawer step and the fail-dialog choice.
                boolean supportedUrl = LinkPatterns.isSupportedUrl(str2);
                EventBus.dispatcher.debug(new ObjectLogMessage(4, downloadTypeEnum, str2));
                int typeOrdinal = downloadTypeEnum.ordinal();
                MainController mainController = (MainController) this.target;
                if (typeOrdinal != 0) {
                    if (typeOrdinal != 1) {
                        if (typeOrdinal != 2) {
                            // Ordinal 4. The else branches further down handle ordinals 2, 1 and
                            // 0, in that order.
                            if (typeOrdinal == 4) {
                                Context context2 = AppContextHolder.applicationContext;
                                // Puts an empty string on the clipboard, with a null label and a
                                // false flag, before anything else runs.
                                ClipboardUtils.copyToClipboard(context2, null, "", false);
                                // The drawer step needs three things: a cached post for this URL,
                                // a non-empty user name on its profile, and a URL that is not a
                                // supported one.
                                InsPostData postData = (InsPostData) ParseHub.postCache.get(str2);
                                if (postData != null) {
                                    InsUserProfile userProfile = postData.getUserProfile();
                                    if (userProfile != null) {
                                        String userName = userProfile.getUserName();
                                        if (userName != null && userName.length() > 0 && !supportedUrl) {
                                            MainActivity mainActivity = mainController.activity;
                                            mainActivity.getClass();
                                            // A loginMode of 2 always allows the drawer step, 1
                                            // allows it only when WebViewUtils reports a login,
                                            // and any other value skips it.
                                            long loginMode = ((Number) RemoteConfig.loginMode.getValue()).longValue();
                                            if (loginMode == 2 || (loginMode == 1 && WebViewUtils.isLoggedIn())) {
                                                // Keeps the downloads whose getMediaType differs
                                                // from the single excluded literal.
                                                ArrayList arrayList5 = (ArrayList) MediaDownloader.downloadsLiveData.getValue();
                                                if (arrayList5 != null) {
                                                    ArrayList arrayList6 = new ArrayList();
                                                    for (Object obj2 : arrayList5) {
                                                        if (!"facebook".equals(((InsUserProfile) obj2).getMediaType())) {
                                                            arrayList6.add(obj2);
                                                        }
                                                    }
                                                    arrayList = arrayList6;
                                                }
                                                // For example, a list holding only excluded entries
                                                // filters to empty, and the drawer post is skipped.
                                                if (arrayList != null && !arrayList.isEmpty()) {
                                                    MainDrawerBindingBase drawerBinding = mainActivity.binding;
                                                    if (drawerBinding != null) {
                                                        View rightFrame = drawerBinding.rightFrame;
                                                        if (rightFrame != null) {
                                                            // Queues the IndexedRunnable on the right frame's UI
                                                            // message queue instead of running it inline.
                                                            rightFrame.post(new IndexedRunnable(11, rightFrame, mainActivity));
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                                HashMap<String, HomeNotification> configs = HomeNotification.configs;
                                MainActivity startActivity = mainController.activity;
                                MainDrawerBindingBase startBinding = startActivity.binding;
                                // Shown on every ordinal-4 update, whatever happened in the
                                // clipboard and drawer steps above.
                                HomeNotification.HomeNotificationHelper.showNotification(startActivity, "download_start", startBinding);
                                // Welfare progress is skipped when a VIP expiry is set (expireAt
                                // above 0) or ConnectionState.connected is true. In that case only
                                // a debug message is logged.
                                if (((VipState) WelfareManager.vipState.getValue()).expireAt > 0L || ConnectionState.connected) {
                                    EventBus.dispatcher.debug(new WelfareLogMessage(0));
                                } else {
                                    WelfareTask noAdsTask = WelfareManager.noAdsTask;
                                    // Only an existing task with status 0 can advance.
                                    if (noAdsTask != null && noAdsTask.status == 0) {
                                        Bundle bundle = TextBuilders.singleBundle("type", "NoAds");
                                        // progress is raised in place before the test, and
                                        // completion needs equality with goal. For example, goal 3
                                        // with progress 2 becomes 3 and completes the task.
                                        int progress = ++noAdsTask.progress;
                                        if (noAdsTask.status == 0 && progress == noAdsTask.goal) {
                                            noAdsTask.pending = false;
                                            // Status 1 marks the task complete, so later updates
                                            // skip this whole block.
                                            noAdsTask.status = 1;
                                            EventTracker.logEvent("welfare_complete_one", bundle);
                                            // When this is the last task of the sequence, for
                                            // example taskIndex 4 with taskCount 5, every task is
                                            // completed and a second event is logged.
                                            if (noAdsTask.taskIndex == noAdsTask.taskCount - 1) {
                                                EventTracker.logEvent("welfare_complete_task", bundle);
                                                WelfareManager.completeAllTasks();
                                            }
                                            // Publishes the changed task to taskLiveData
                                            // observers.
                                            WelfareManager.taskLiveData.update(noAdsTask);
                                        }
                                        // The task is saved on every increment, not only on
                                        // completion. The save runs as a SaveTaskJob launched in
                                        // the database scope with the default start mode.
                                        WelfareDataBase welfareDataBase = WelfareManager.welfareDataBase;
                                        SaveTaskJob saveTaskJob = new SaveTaskJob(welfareDataBase, noAdsTask, null);
                                        BuildersKt.launch(WelfareDataBase.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, saveTaskJob);
                                        // The same task is also pushed onto taskEvents.
                                        WelfareManager.taskEvents.offer(noAdsTask);
                                    }
                                }
                            }
                        } else {
                            mainController.getClass();
                            // Dismisses the progress dialog. Any exception is printed and reported
                            // instead of aborting the update, and downloadTask is cleared either
                            // way.
                            try {
                                ParseDialog parseDialog = mainController.downloadTask;
                                if (parseDialog != null) {
                                    DialogHost.dismiss(parseDialog);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                EventTracker.logException(e);
                            }
                            mainController.downloadTask = null;
                            boolean hubInitialized = ParseHub.initialized;
                            // Without a cached post or a node list for this URL, nothing more is
                            // shown.
                            InsPostData insPostData = (InsPostData) ParseHub.postCache.get(str2);
                            if (insPostData != null) {
                                ArrayList<InsPostDataNode> nodes = insPostData.getNodes();
                                if (nodes != null) {
                                    // Several nodes can go through a selection dialog, while a
                                    // single node goes straight to the save dialog. For example, 3
                                    // nodes with select_show_key true open ParseSelectDialog.
                                    if (nodes.size() > 1) {
                                        SimpleDateFormat simpleDateFormat = CommonPrefs.DATE_FORMAT;
                                        App app = App.instance;
                                        // An unset select_show_key counts as false, which leads to
                                        // the save dialog and the parse_select_no_need_show event.
                                        if (CommonPrefs.getCommonBoolean(app, "select_show_key", false)) {
                                            MainActivity selectActivity = mainController.activity;
                                            ParseSelectDialog parseSelectDialog = new ParseSelectDialog(selectActivity, str2, insPostData, supportedUrl);
                                            mainController.viewModel = parseSelectDialog;
                                            selectActivity.dialogManager.showDialog("dialog_parse_select", parseSelectDialog, selectActivity);
                                        } else {
                                            EventTracker.logEvent("parse_select_no_need_show", null);
                                            MainActivity saveActivity = mainController.activity;
                                            ParseHub.showSaveDialog(saveActivity, str2, insPostData, supportedUrl, nodes);
                                        }
                                    } else {
                                        EventTracker.logEvent("parse_select_no_need_show", null);
                                        MainActivity singleActivity = mainController.activity;
                                        ParseHub.showSaveDialog(singleActivity, str2, insPostData, supportedUrl, nodes);
                                    }
                                }
                            }
                        }
                    } else {
                        mainController.getClass();
                        // The same guarded dismissal and clearing of downloadTask as in the
                        // ordinal-2 path.
                        try {
                            ParseDialog parseDialog2 = mainController.downloadTask;
                            if (parseDialog2 != null) {
                                DialogHost.dismiss(parseDialog2);
                            }
                        } catch (Exception e2) {
                            e2.printStackTrace();
                            EventTracker.logException(e2);
                        }
                        mainController.downloadTask = null;
                        MainActivity failActivity = mainController.activity;
                        // Three outcomes: a supported URL gets a fail dialog, an unsupported URL
                        // while logged in opens the browser, and any other URL gets the login
                        // dialog.
                        if (supportedUrl) {
                            Dialog dialog = mainController.pageController;
                            // A fail dialog that is still showing is dismissed first, so
                            // pageController tracks only the new one.
                            if (dialog != null && dialog.isShowing()) {
                                ParseFailDialog previousFailDialog = mainController.pageController;
                                if (previousFailDialog != null) {
                                    DialogHost.dismiss(previousFailDialog);
                                }
                            }
                            // The fail dialog receives the URL, a PageLogMessage for it, and a
                            // MultiActionTask bound to the controller.
                            ParseFailDialog parseFailDialog = new ParseFailDialog(failActivity, str2, new PageLogMessage(str2, 6), new MultiActionTask(mainController, 15));
                            mainController.pageController = parseFailDialog;
                            failActivity.dialogManager.showDialog("dialog_parse_progress_fail", parseFailDialog, failActivity);
                        } else if (WebViewUtils.isLoggedIn()) {
                            EventTracker.logEvent("failed_jump_browser", null);
                            // Opens the in-app browser at the failing URL with ParseFail as its
                            // source.
                            BrowserActivity.BrowserUtils.start(failActivity, "ParseFail", str2);
                        } else {
                            String linkType;
                            // linkType is the first pattern that matches, checked as post, reel,
                            // story, then audio, else unknown. For example, a URL matching only
                            // the reel pattern gives typeName(REEL).
                            if (InstagramUrlUtils.isPostUrl(str2)) {
                                linkType = ShareTextHelper.typeName(LinkType.POST);
                            } else if (InstagramUrlUtils.isReelUrl(str2)) {
                                linkType = ShareTextHelper.typeName(LinkType.REEL);
                            } else if (InstagramUrlUtils.isStoryUrl(str2)) {
                                linkType = ShareTextHelper.typeName(LinkType.STORY);
                            } else {
                                LinkType audioType = LinkType.AUDIO;
                                Pattern pattern = InstagramUrlUtils.patternFor(audioType);
                                Matcher matcher;
                                boolean matches;
                                // A null audio pattern counts as no match, which gives unknown.
                                if (pattern != null && (matcher = pattern.matcher(str2)) != null) {
                                    matches = matcher.matches();
                                } else {
                                    matches = false;
                                }
                                if (matches) {
                                    linkType = ShareTextHelper.typeName(audioType);
                                } else {
                                    linkType = "unknown";
                                }
                            }
                            BaseDialogFragment customDialog = mainController.shareDialog;
                            // A previous login dialog that is still showing is dismissed before it
                            // is replaced.
                            if (customDialog != null && customDialog.isShowing()) {
                                BaseDialogFragment customDialog2 = mainController.shareDialog;
                                if (customDialog2 != null) {
                                    customDialog2.dismissSafely();
                                }
                            }
                            // These two flags and a ValueInvoker bound to the controller and URL
                            // are the constructor inputs of LoginVipDialog.
                            boolean standardLink = InstagramUrlUtils.isReelUrl(str2) || InstagramUrlUtils.isPostUrl(str2) || InstagramUrlUtils.isStoryUrl(str2);
                            SoldeDex2.INSTANCE.getClass();
                            boolean privateUrl = SoldeDex2.isPrivateUrl(str2);
                            ValueInvoker valueInvoker = new ValueInvoker(4, mainController, str2);
                            LoginVipDialog loginVipDialog = new LoginVipDialog(failActivity, standardLink, privateUrl, valueInvoker);
                            MainHandler mainHandler = mainController.handler;
                            // type, source and binding2 are set after construction but before the
                            // dialog is shown.
                            loginVipDialog.type = linkType;
                            loginVipDialog.source = str2;
                            loginVipDialog.binding2 = mainHandler;
                            mainController.shareDialog = loginVipDialog;
                            // The dialog is shown and the ins_login_show event is logged, with the
                            // link type and current login state, only when isShowing() returns
                            // false.
                            if (!loginVipDialog.isShowing()) {
                                BaseDialogFragment customDialog3 = mainController.shareDialog;
                                failActivity.dialogManager.showDialog("dialog_parse_progress_fail", customDialog3, failActivity);
                                Bundle bundleB = TextBuilders.singleBundle("type", linkType);
                                bundleB.putBoolean("login", WebViewUtils.isLoggedIn());
                                EventTracker.logEvent("ins_login_show", bundleB);
                            }
                        }
                    }
                } else {
                    mainController.getClass();
                    boolean hubReady = ParseHub.initialized;
                    // Installs the controller's downloadManager as ParseHub's download handler
                    // before the progress dialog appears.
                    ParseHub.downloadHandler = mainController.downloadManager;
                    MainActivity progressActivity = mainController.activity;
                    ParseDialog parseDialog3 = new ParseDialog(progressActivity, supportedUrl);
                    // Kept in downloadTask so a later ordinal 1 or 2 update can dismiss it.
                    mainController.downloadTask = parseDialog3;
                    progressActivity.dialogManager.showDialog("dialog_parse_progress", parseDialog3, progressActivity);
                }
                return Unit.INSTANCE;
            case 4:
                // The clicked view is not used. The caption of the dialog task's post is what gets
                // copied.
                View copyView = (View) obj;
                EventTracker.logEvent("action_copy_text", null);
                MoreDialog moreDialog = (MoreDialog) this.target;
                String str3 = moreDialog.task.post.caption;
                // Without a caption nothing is copied, but the dialog still closes.
                if (str3 != null) {
                    Context context3 = moreDialog.activity;
                    String repostLabel = context3.getString(R.string.app_display_name);
                    String str4 = moreDialog.task.post.username;
                    // With a username the text is "#Repost @name", a newline, a dash rule, a
                    // newline, then the caption. Without one, the @name part is left out. For
                    // example, user x and caption hi gives #Repost @x, the rule, then hi.
                    String str5 = (str4 == null || (str5 = String.format("#Repost @%s \n——\n", Arrays.copyOf(new Object[]{str4}, 1)).concat(str3)) == null) ? "#Repost \n——\n".concat(str3) : str5;
                    // The app display name is used as the clip label, and the final true flag is
                    // passed through to copyToClipboard.
                    ClipboardUtils.copyToClipboard(context3, repostLabel, str5, true);
                    Toasts.showToastText(context3, context3.getString(R.string.copy_success));
                }
                moreDialog.close();
                return Unit.INSTANCE;
            case 5:
                // The list argument is not used. This branch only ends the loading state.
                List list = (List) obj;
                AbstractValueList abstractValueList = ZenroToActivity.companion;
                ZenroToActivity zenroToActivity = (ZenroToActivity) this.target;
                zenroToActivity.loading = false;
                // Runs a WorkRunnable on the activity's handler 300 ms later.
                zenroToActivity.handler.postDelayed(new WorkRunnable(zenroToActivity, 20), 300L);
                return Unit.INSTANCE;
            default:
                // The Boolean argument is not used. The whole nav list is redrawn with
                // notifyDataSetChanged, and a RecyclerView without an adapter is left alone.
                Boolean changed = (Boolean) obj;
                RecyclerView.Adapter adapter = ((HomeNavAssist) this.target).binding.recyclerView.getAdapter();
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                return Unit.INSTANCE;
        }
    }
}
