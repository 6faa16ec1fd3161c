/*
 * Runs one of many unrelated deferred actions through a single Runnable. The constructor stores a
 * target object and an integer selector. run() switches on the selector, casts the target to the
 * type that case expects and does that case's work. Most cases call one method on the target. The
 * longer cases re-check a story URL task's time budget, show a pending interstitial or report that
 * it failed, sync app locales once, diff the captured text of UI nodes, and react when the main
 * screen has focus. The selector and the target's type must agree, or the cast throws
 * ClassCastException.
 */
package app.tasks2;

import C0.o1_2;
import C0.o_2;
import C0.p1_2;

import I0.t_2;
import I0.y_2;

import app.ui.listeners.PagerFragment;

import kotlin.Unit;

import app.startup.HelperParam;

import app.storyparser.ContinueTaskLog;
import app.storyparser.DealRunnableLog;
import app.storyparser.SendStoryUrlCoroutine;
import app.storyparser.SendStoryUrlLog;
import app.storyparser.StoryUrlTask;

import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.os.Build;
import android.os.SystemClock;
import android.webkit.WebView;

import com.google.android.exoplayer2.source.k_2;
import com.smaato.sdk.core.mvvm.viewmodel.SmaatoSdkViewModel;
import com.smaato.sdk.core.openmeasurement.OMWebViewViewabilityTracker;
import com.smaato.sdk.core.util.Objects;
import com.smaato.sdk.interstitial.view.InterstitialAdActivity$b;
import com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor;
import com.smaato.sdk.video.vast.model.VastBeaconEvent;
import com.smaato.sdk.video.vast.vastplayer.VastVideoPlayer;
import com.smaato.sdk.video.vast.vastplayer.VastVideoPlayerModel;
import com.vungle.ads.internal.b_2$a;
import com.vungle.ads.j_2$a;

import selnevia.instagram.video.downloader.photo.app.App;
import selnevia.instagram.video.downloader.photo.main.MainActivity;
import selnevia.instagram.video.downloader.photo.playcontrol.StyledPlayerControlView;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.ExecutorCoroutineDispatcherImpl;

import app.util.CommonPrefs;

import net.pubnative.lite.sdk.mraid.MRAIDView;
import net.pubnative.lite.sdk.views.HyBidAdView;

import u.w_2;

import app.compat4.h_2;

import app.dialog.StorageChooseDialog;
import app.dialog2.BaseDialogFragment;
import app.dialog.BaseDialog;
import app.immersive.DestroyListenerRegistry;
import app.home.nav.HomeFragment;
import app.actions.DefaultValueSupplier;
import app.callbacks.DeferredAction;
import app.dispatch7.LifecycleConsumer;
import app.storage.StorageRoots;
import app.core.ClipboardUtils;
import ad.event.AdEventReporter;
import app.interstitial.PendingInterstitial;
import app.adlisteners.InterstitialListener;
import events.EventBus;
import app.main.LaunchHelper;
import app.maintabs.TabController;
import app.posted.PostedCallback;
import app.updates.PostedUpdate;
import selnevia.instagram.video.downloader.photo.advert.AdvertHelper;

/**
 * Holds nothing beyond its two final fields, so the same instance can be posted more than once;
 * each run reads the target's current state afresh.
 */
public final class TaskRunnable implements Runnable {

    /**
     * Picks the switch branch in run(); it is fixed at construction, and any value outside 0 to
     * 21, negatives included, falls to the default branch.
     */
    public final int ID;
    /**
     * Receives the cast in the selected branch, so its runtime type must match what that case
     * casts to.
     */
    public final Object task;

    public TaskRunnable(Object target, int id) {
        this.ID = id;
        this.task = target;
    }

    @Override
    public final void run() {
        // Scratch values used only by cases 8 and 21. shown starts true, so case 8 reports failure
        // only when tryShow returns false or no Activity is available.
        boolean isFirstClip = false;
        String label = "";
        boolean shown = true;
        Object obj = this.task;
        switch (this.ID) {
            case 0:
                // Passes the target to a static method of its own class rather than calling an
                // instance method.
                ScheduledJob.runScheduled((ScheduledJob) obj);
                return;
            case 1:
                ((PostedCallback) obj).onPosted();
                return;
            case 2:
                StyledPlayerControlView styledPlayerControlView = (StyledPlayerControlView) obj;
                float[] speedOptions = StyledPlayerControlView.SPEED_OPTIONS;
                styledPlayerControlView.refreshViews();
                return;
            case 3:
                ((PagerFragment) obj).animator.start();
                return;
            case 4:
                ((k_2) obj).m();
                return;
            case 5:
                StoryUrlTask storyUrlTask = (StoryUrlTask) obj;
                // Kotlin null check on the target; a null target throws before any log event is
                // posted.
                Intrinsics.checkNotNullParameter(storyUrlTask, "this$0");
                EventBus.Default dispatcher = EventBus.dispatcher;
                dispatcher.post(new DealRunnableLog(storyUrlTask));
                // A cancelled task stops here: nothing is launched and nothing is scheduled again.
                if (!storyUrlTask.getCancelled()) {
                    // Elapsed time since the task started, read from SystemClock's monotonic
                    // clock, so wall-clock changes do not shift it.
                    long elapsedRealtime = SystemClock.elapsedRealtime() - storyUrlTask.getStartTime();
                    HelperParam.RestartDelays restartDelays = storyUrlTask.getTimeoutConfig();
                    // Retries only while elapsed time is under the first delay. With a first delay
                    // of 10000 ms, 4000 ms elapsed launches another send and schedules the timeout
                    // again; 12000 ms elapsed cancels the task instead.
                    if (elapsedRealtime < restartDelays.getFirstDelay()) {
                        dispatcher.post(SendStoryUrlLog.INSTANCE);
                        ExecutorService executor = storyUrlTask.getExecutor();
                        Intrinsics.checkNotNullExpressionValue(executor, "executor");
                        // Wraps the task's own executor as a coroutine dispatcher, so the send
                        // coroutine runs on that executor's threads and not on the calling thread.
                        ExecutorCoroutineDispatcherImpl executorDispatcher = new ExecutorCoroutineDispatcherImpl(executor);
                        SendStoryUrlCoroutine sendStoryUrlCoroutine = new SendStoryUrlCoroutine(storyUrlTask, null);
                        kotlinx.coroutines.BuildersKt.launch(CoroutineScopeKt.CoroutineScope(executorDispatcher), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, sendStoryUrlCoroutine);
                        dispatcher.post(ContinueTaskLog.INSTANCE);
                        // Schedules the task's timeout runnable on its handler after the second
                        // delay, so the elapsed-time check runs again later.
                        storyUrlTask.getHandler().postDelayed(storyUrlTask.getTimeoutRunnable(), restartDelays.getSecondDelay());
                        return;
                    }
                    // Elapsed time has reached the first delay, so the task is cancelled instead
                    // of retried.
                    storyUrlTask.cancel();
                    return;
                }
                return;
            case 6:
                ((PostedUpdate) obj).apply();
                return;
            case 7:
                com.google.android.exoplayer2.source.rtsp.f_2.m((com.google.android.exoplayer2.source.rtsp.f_2) obj);
                return;
            case 8:
                EventBus.dispatcher.post(new DefaultValueSupplier(10));
                PendingInterstitial pendingInterstitial = (PendingInterstitial) obj;
                // Removes the destroy listener first, so it is gone whether or not the ad is
                // shown.
                DestroyListenerRegistry destroyListenerRegistry = pendingInterstitial.registry;
                if (destroyListenerRegistry != null) {
                    destroyListenerRegistry.removeListener(pendingInterstitial.destroyListener);
                }
                DestroyListenerRegistry destroyListenerRegistry2 = pendingInterstitial.registry;
                // Showing needs an Activity; a null registry, or one that is not an Activity,
                // leads to the failure callback below.
                Activity activity = destroyListenerRegistry2 instanceof Activity ? (Activity) destroyListenerRegistry2 : null;

                BaseDialog baseDialog = pendingInterstitial.loadingDialog;
                if (baseDialog != null) {
                    baseDialog.dismiss();
                }
                // onSuccess gets TRUE before any show attempt, so when the show then fails,
                // onSuccess and onFailure both run.
                kotlin.jvm.functions.Function1<Boolean, Unit> onSuccess = pendingInterstitial.onSuccess;
                if (onSuccess != null) {
                    onSuccess.invoke(Boolean.TRUE);
                }
                if (activity != null) {
                    boolean booleanValue = ((Boolean) pendingInterstitial.backEnabled.getValue()).booleanValue();
                    String placement = pendingInterstitial.placement;
                    // The direct showInterstitial path is taken only for InterstitialBack with
                    // backEnabled true, or for InterstitialDownload with downloadEnabled true.
                    // Every other case goes through tryShow, whose result sets shown. For example,
                    // InterstitialBack with backEnabled false uses tryShow.
                    if ((!booleanValue || !placement.equals("InterstitialBack")) && (!((Boolean) pendingInterstitial.downloadEnabled.getValue()).booleanValue() || !placement.equals("InterstitialDownload"))) {
                        shown = AdvertHelper.INSTANCE.tryShow(pendingInterstitial.host, placement);
                    } else {
                        AdvertHelper.showInterstitial(activity, placement);
                    }
                    // Replaces any earlier listener in the reporter's static field; this happens
                    // on both show paths but never when there is no Activity.
                    AdEventReporter.listener = new InterstitialListener(pendingInterstitial);
                } else {
                    shown = false;
                }
                // Reached when tryShow returned false or there was no Activity; the direct show
                // path leaves shown true.
                if (!shown) {
                    kotlin.jvm.functions.Function1<Boolean, Unit> onFailure = pendingInterstitial.onFailure;
                    if (onFailure != null) {
                        onFailure.invoke(Boolean.FALSE);
                    }
                }
                return;
            case 9:
                // Copies the stored app locales to the system locale manager once, then marks the sync as done.
                Context context = (Context) obj;
                int sdkInt = Build.VERSION.SDK_INT;
                // The locale manager work needs API 33 or higher; on lower levels only the flag at
                // the end is set.
                if (sdkInt >= 33) {
                    ComponentName componentName = new ComponentName(context, "androidx.appcompat.app.AppLocalesMetadataHolderService");
                    // PackageManager's enabled state (1) serves as a stored marker that the sync
                    // already ran, so later runs skip this block.
                    if (context.getPackageManager().getComponentEnabledSetting(componentName) != 1) {
                        h_2 localeList;
                        if (sdkInt >= 33) {
                            u.b_2<WeakReference<androidx.appcompat.app.i_2>> delegates = androidx.appcompat.app.i_2.h;
                            u.f_2 iterator = delegates.new a_2();
                            // The first delegate that is still referenced and has a context
                            // decides the result: its locale service gives the list, or the empty
                            // list if that service is null. If no such delegate exists, the empty
                            // list is used.
                            while (true) {
                                Object systemService;
                                if (iterator.hasNext()) {
                                    androidx.appcompat.app.i_2 delegate = (androidx.appcompat.app.i_2) ((WeakReference) iterator.next()).get();
                                    if (delegate == null) {
                                        continue;
                                    }
                                    Context delegateContext = delegate.e();
                                    if (delegateContext == null) {
                                        continue;
                                    }
                                    systemService = delegateContext.getSystemService("locale");
                                } else {
                                    systemService = null;
                                }
                                if (systemService != null) {
                                    localeList = h_2.b(androidx.appcompat.app.i_2.b_2.a(systemService));
                                } else {
                                    localeList = h_2.b;
                                }
                                break;
                            }
                        } else {
                            localeList = androidx.appcompat.app.i_2.c;
                            if (localeList == null) {
                                localeList = h_2.b;
                            }
                        }
                        // Stored locales are pushed to the system only when its list is empty, so
                        // locales already set through the system are kept.
                        if (localeList.a.a.isEmpty()) {
                            String storedLocales = q1.f_2.b(context);
                            Object localeManager = context.getSystemService("locale");
                            if (localeManager != null) {
                                androidx.appcompat.app.i_2.b_2.b(localeManager, androidx.appcompat.app.i_2.a_2.a(storedLocales));
                            }
                        }
                        // Enables the component without killing the app (last argument 1); this is
                        // what makes the state check above skip the work next time.
                        context.getPackageManager().setComponentEnabledSetting(componentName, 1, 1);
                    }
                }
                // Set on every path, including lower API levels and runs where the sync had
                // already been done.
                androidx.appcompat.app.i_2.g = true;
                return;
            case 10:
                com.applovin.impl.adview.a_2.p((com.applovin.impl.adview.a_2) obj);
                return;
            case 11:
                ((SmaatoSdkViewModel) obj).onExecuteCtaLinkSuccess();
                return;
            case 12:
                OMWebViewViewabilityTracker.b((WebView) obj);
                return;
            case 13:
                ((InterstitialAdActivity$b) obj).this$0.onCloseClicked();
                return;
            case 14:
                j_2$a.a((com.vungle.ads.j_2) obj);
                return;
            case 15:
                b_2$a.d((com.vungle.ads.internal.b_2) obj);
                return;
            case 16:
                d.i_2.d_2 drawnExecutor = (d.i_2.d_2) obj;
                Intrinsics.checkNotNullParameter(drawnExecutor, "this$0");
                // The stored runnable is cleared only after it returns, so a second run does
                // nothing until a new runnable is stored.
                Runnable runnable = drawnExecutor.b;
                if (runnable != null) {
                    runnable.run();
                    drawnExecutor.b = null;
                    return;
                }
                return;
            case 17:
                e0.a_2 captureManager = (e0.a_2) obj;
                // All the diff work depends on c(); when it returns false, the run does nothing.
                if (captureManager.c()) {
                    o_2 composeView = captureManager.a;
                    composeView.t(true);
                    // h and f both get the current root and the snapshot saved in p by the
                    // previous run, before the node maps are compared.
                    captureManager.h(composeView.getSemanticsOwner().a(), captureManager.p);
                    captureManager.f(composeView.getSemanticsOwner().a(), captureManager.p);
                    u.j_2 currentNodes = captureManager.b();
                    int[] keys = currentNodes.b;
                    long[] metadata = currentNodes.a;
                    // Index of the last metadata word to scan; a metadata array shorter than two
                    // words means the scan is skipped.
                    int lastGroup = metadata.length - 2;
                    w_2<o1_2> previousNodes = captureManager.o;
                    if (lastGroup >= 0) {
                        int group = 0;
                        // Each metadata word covers 8 slots; a slot byte below 0x80 marks an occupied entry.
                        while (true) {
                            long word = metadata[group];
                            // Words that fail this mask test are skipped whole; the rest are
                            // walked one byte per slot.
                            if ((((~word) << 7) & word & (-9187201950435737472L)) != -9187201950435737472L) {
                                // Gives 8 for every group before the last and 7 for the last. With
                                // lastGroup 3 and group 2, ~(-1) is 0 and shifting gives 0, so 8.
                                // At group 3, ~0 is -1, and the unsigned shift gives 1, so 7.
                                int slotCount = 8 - ((~(group - lastGroup)) >>> 31);
                                for (int slot = 0; slot < slotCount; slot++) {
                                    if ((word & 255) < 128) {
                                        // The slot index is group * 8 + slot; the shift by 3
                                        // multiplies by 8.
                                        int nodeKey = keys[(group << 3) + slot];
                                        o1_2 oldNode = previousNodes.c(nodeKey);
                                        p1_2 newNode = (p1_2) currentNodes.c(nodeKey);
                                        I0.p_2 semanticsNode = newNode != null ? newNode.a : null;
                                        // A scanned key with no node counts as an error. The
                                        // helper call is followed by throw null, which raises
                                        // NullPointerException if the helper returns.
                                        if (semanticsNode == null) {
                                            A.a_2.O("no value for specified key");
                                            throw null;
                                        }
                                        I0.l_2 config = semanticsNode.d;
                                        int nodeId = semanticsNode.g;
                                        // For a node with no earlier snapshot, the first text
                                        // value is reported through g whenever the text key is
                                        // present. A null value is reported too, because
                                        // String.valueOf turns it into "null".
                                        if (oldNode == null) {
                                            for (Map.Entry entry : config) {
                                                Object key = entry.getKey();
                                                y_2<List<K0.b_2>> textKey = t_2.t;
                                                if (Intrinsics.areEqual(key, textKey)) {
                                                    List list = I0.m_2.a(config, textKey);
                                                    captureManager.g(nodeId, String.valueOf(list != null ? (K0.b_2) kotlin.collections.CollectionsKt.firstOrNull(list) : null));
                                                }
                                            }
                                        } else {
                                            // For a known node, g is called only when the first
                                            // text entry differs between the old and new configs.
                                            // Intrinsics.areEqual treats two nulls as equal.
                                            for (Map.Entry entry : config) {
                                                y_2 key = (y_2) entry.getKey();
                                                y_2<List<K0.b_2>> textKey = t_2.t;
                                                if (Intrinsics.areEqual(key, textKey)) {
                                                    List oldList = I0.m_2.a(oldNode.a, textKey);
                                                    K0.b_2 oldText = oldList != null ? (K0.b_2) kotlin.collections.CollectionsKt.firstOrNull(oldList) : null;
                                                    List newList = I0.m_2.a(config, textKey);
                                                    K0.b_2 newText = newList != null ? (K0.b_2) kotlin.collections.CollectionsKt.firstOrNull(newList) : null;
                                                    if (!Intrinsics.areEqual(oldText, newText)) {
                                                        captureManager.g(nodeId, String.valueOf(newText));
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    // Shifts the next slot's byte into the low 8 bits for the
                                    // check above.
                                    word >>= 8;
                                }
                                // Only the last group has fewer than 8 slots, so the scan ends
                                // there.
                                if (slotCount != 8) {
                                    break;
                                }
                            }
                            // Ends the scan after the last group even when that group's word was
                            // skipped by the mask test.
                            if (group == lastGroup) {
                                break;
                            }
                            group++;
                        }
                    }
                    // Clears the old snapshots and refills them from a fresh b(), so the next run
                    // compares against this run's nodes.
                    previousNodes.d();
                    u.j_2 latestNodes = captureManager.b();
                    int[] latestKeys = latestNodes.b;
                    Object[] latestValues = latestNodes.c;
                    long[] latestMetadata = latestNodes.a;
                    int latestLastGroup = latestMetadata.length - 2;
                    if (latestLastGroup >= 0) {
                        int latestGroup = 0;
                        while (true) {
                            long latestWord = latestMetadata[latestGroup];
                            if ((((~latestWord) << 7) & latestWord & (-9187201950435737472L)) != -9187201950435737472L) {
                                int latestSlotCount = 8 - ((~(latestGroup - latestLastGroup)) >>> 31);
                                for (int latestSlot = 0; latestSlot < latestSlotCount; latestSlot++) {
                                    if ((latestWord & 255) < 128) {
                                        int index = (latestGroup << 3) + latestSlot;
                                        int latestKey = latestKeys[index];
                                        // Each stored snapshot pairs the current node with the map
                                        // that b() returns at that moment.
                                        previousNodes.i(latestKey, new o1_2(((p1_2) latestValues[index]).a, captureManager.b()));
                                    }
                                    latestWord >>= 8;
                                }
                                if (latestSlotCount != 8) {
                                    break;
                                }
                            }
                            if (latestGroup == latestLastGroup) {
                                break;
                            } else {
                                latestGroup++;
                            }
                        }
                    }
                    // Saves the root snapshot that the next run passes to h and f, then clears q.
                    captureManager.p = new o1_2(composeView.getSemanticsOwner().a(), captureManager.b());
                    captureManager.q = false;
                    return;
                }
                return;
            case 18:
                ((MraidInteractor) obj).handleVisibilityParamsCheck();
                return;
            case 19:
                MRAIDView.f((MRAIDView) obj);
                return;
            case 20:
                HyBidAdView.b((HyBidAdView) obj);
                return;
            case 21:
                boolean active = MainActivity.isActive;
                MainActivity mainActivity = (MainActivity) obj;
                EventBus.dispatcher.post(new DeferredAction(mainActivity, 15));
                // Nothing is done without window focus, or while the guide dialog is showing.
                if (mainActivity.getHasWindowFocus()) {
                    BaseDialogFragment baseDialogFragment = mainActivity.getGuideDialog();
                    if (baseDialogFragment == null || !baseDialogFragment.isShowing()) {
                        TabController tabController = mainActivity.getTabController();
                        if (tabController != null) {
                            HomeFragment homeFragment = (HomeFragment) tabController.getHomeFragmentLazy().getValue();
                            if (homeFragment != null) {
                                Context homeContext = homeFragment.getContext();
                                // One-time gate: the flag is saved before the rest is checked, so
                                // this storage prompt path is tried only once while the stored
                                // preference stays set, even if no dialog appears.
                                if (homeContext != null && !homeContext.getSharedPreferences("common_sp", 0).getBoolean("first_change_sd_card", false)) {
                                    homeContext.getSharedPreferences("common_sp", 0).edit().putBoolean("first_change_sd_card", true).apply();
                                    String string = homeContext.getSharedPreferences("common_sp", 0).getString("local_external_sd_writable_uri", null);
                                    // The storage dialog is offered only when no writable SD-card
                                    // URI is stored and a primary storage path exists. Offering it
                                    // returns early and skips the clipboard check.
                                    if (string == null || string.length() == 0) {
                                        String roots = StorageRoots.INSTANCE.getPrimaryStoragePath();
                                        if (roots != null && roots.length() != 0) {
                                            ((StorageChooseDialog) homeFragment.adsLazy.getValue()).canShow(homeContext);
                                            return;
                                        }
                                    }
                                }
                            }
                        }
                        // Reached when the storage dialog path was not taken, including every run
                        // after the one-time gate has been used.
                        LaunchHelper launchHelper = mainActivity.getLaunchHelper();
                        if (launchHelper != null) {
                            MainActivity helperActivity = launchHelper.activity;
                            CharSequence clipboardText = ClipboardUtils.INSTANCE.getClipboardText(helperActivity);
                            String clipText = clipboardText != null ? clipboardText.toString() : null;
                            // Only non-empty clipboard text that differs from the last handled
                            // clip is processed, so gaining focus again with the same clip does
                            // nothing.
                            if (clipText != null && clipText.length() > 0 && !Intrinsics.areEqual(launchHelper.lastClip, clipText)) {
                                // A null lastClip means this is the first clip this helper
                                // handles: handleClip then gets false as its third argument, and
                                // true for later clips.
                                if (launchHelper.lastClip == null) {
                                    isFirstClip = true;
                                }
                                launchHelper.lastClip = clipText;
                                String readClipboard = ClipboardUtils.INSTANCE.readClipboard(helperActivity, 4, clipText);
                                String readText = readClipboard != null ? readClipboard.toString() : null;
                                App app = App.instance;
                                // Throws if App.instance has not been set yet.
                                Intrinsics.checkNotNull(app);
                                // The label becomes "new" only when recommend_download_times reads
                                // 0; otherwise it stays empty.
                                if (CommonPrefs.getIntOrZero(app, "recommend_download_times") == 0) {
                                    label = "new";
                                }
                                launchHelper.handleClip(readText, label, !isFirstClip);
                                return;
                            }
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            default:
                // Every unmatched selector lands here, so its target must be a
                // VastVideoPlayerModel.
                VastVideoPlayerModel vastVideoPlayerModel = (VastVideoPlayerModel) obj;
                vastVideoPlayerModel.c(VastBeaconEvent.SMAATO_VIEWABLE_IMPRESSION);
                // The listener is read from c at call time, and a possibly null value is passed to
                // onNotNull together with a LifecycleConsumer built with 9.
                Objects.onNotNull((VastVideoPlayer.EventListener) vastVideoPlayerModel.c.get(), new LifecycleConsumer(9));
                return;
        }
    }
}
