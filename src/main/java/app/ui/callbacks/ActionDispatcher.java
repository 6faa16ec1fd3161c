/*
 * Routes one Kotlin Function1 callback to one of twelve numbered behaviours or a default, chosen
 * by caseId, each acting on a target of a case-specific type. Each case casts p1 and target to the
 * types it expects, so a caseId paired with the wrong target or argument fails with a
 * ClassCastException at the cast. Most cases log an analytics event and forward to the target,
 * then return Unit; case 3 returns a string, case 5 returns whatever the supplier yields, and the
 * default returns a new dialog. Case 0 passes a ResultSupplier (its case 0) to the event bus log
 * rather than a ready-made string.
 */
package app.ui.callbacks;

import selnevia.instagram.video.downloader.photo.R;
import app.binding.InputBarBaseBinding;
import app.binding.TabbedPagerBindingBase;
import app.challenge.AccountLockDialog;
import app.callbacks2.PersonalPageHolder;
import app.common.SelfReferenceMap;
import androidx.core.os.BundleKt;
import app.core.EventTracker;
import app.core.ViewUtils2;
import app.config.TextHolder;
import app.dialog.GuideFragment;
import app.dialog.HomeFragment;
import app.dialog.action.BaseActionDialog;
import app.ads6.FamilyAdInfo;
import app.db.media.MediaInfo;
import events.EventBus;
import app.home.nav.HomeNavAssist;
import app.main.LaunchHelper;
import app.parse.IndexedThunk;
import app.parse.ParseHub;
import app.core.EventTracker;
import app.task.AbstractValueList;
import app.parse.ValueSupplier;
import app.timeline.model.InsTimelineData;
import app.util.AppUtils;
import app.util.UniqueIdHelper;
import download.task.DownloadTaskVO;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import viewmodel.MainViewModel;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import com.synerix.android.appcontext.AppContextHolder;
import com.liulishuo.okdownload.DownloadListener;
import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.kotlin.listener.DownloadListenerExtensionKt;

import selnevia.instagram.video.downloader.photo.main.MainActivity;
import selnevia.instagram.video.downloader.photo.zenroto.infolayout.MultiInfoLayout;
import selnevia.instagram.video.downloader.photo.personal.PersonalActivity;
import selnevia.instagram.video.downloader.photo.toast.ToastManager;
import selnevia.instagram.video.downloader.photo.view.activity.DownloadHistoryActivity;
import selnevia.instagram.video.downloader.photo.view.drawer.LeftDrawerLayout2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * One-argument callback whose behaviour is selected by {@code caseId}.
 */
public final class ActionDispatcher implements Function1 {
    /**
     * Selects the branch in invoke. Values 0 to 11 each have their own case, and any other value,
     * such as 12 or -1, falls to the default, which builds an ad dialog.
     */
    public final int caseId;
    /**
     * Receiver of the chosen behaviour. Its runtime type must match what the selected case casts
     * it to, for example a HomeFragment for case 8 or a SelfReferenceMap for case 3.
     */
    public final Object target;

    public ActionDispatcher(Object target, int caseId) {
        this.caseId = caseId;
        this.target = target;
    }

    /**
     * Each branch casts p1 before any null check. A null argument passes the cast and is then
     * rejected by checkNotNullParameter where the case has one; case 10 fails on unboxing instead.
     */
    @Override
    public final Object invoke(Object p1) {
        switch (caseId) {
            case 11: {
                DownloadTaskVO taskVO = (DownloadTaskVO) p1;
                Intrinsics.checkNotNullParameter(taskVO, "taskVO");
                // The click is logged before navigating, so the event is recorded even if opening
                // the preview throws.
                EventTracker.logEvent("recent_download_click_three", null);
                ((HomeNavAssist) target).jumpPreviewPage(taskVO);
                return Unit.INSTANCE;
            }
            case 10: {
                boolean booleanValue = ((Boolean) p1).booleanValue();
                // Forwards the new switch state to the drawer's static handler.
                LeftDrawerLayout2.onRecommendFriendChanged((LeftDrawerLayout2) target, booleanValue);
                return Unit.INSTANCE;
            }
            case 9:  {
                Intrinsics.checkNotNullParameter((View) p1, "it");
                Pair[] pairs = new Pair[1];
                GuideFragment fragment = (GuideFragment) target;
                // The page index is logged 1-based: a pager showing item 0 gives index "1", and
                // item 2 gives "3".
                String index = String.valueOf(((TabbedPagerBindingBase) fragment.getBinding()).pager.getCurrentItem() + 1);
                pairs[0] = new Pair<>("index", index);
                EventTracker.logEvent("guide_dialog_hide", BundleKt.bundleOf(pairs));
                fragment.closeDialog();
                return Unit.INSTANCE;
            }
            case 8:  {
                Intrinsics.checkNotNullParameter((View) p1, "it");
                EventTracker.logEvent("input_dialog_download_click", null);
                HomeFragment fragment = (HomeFragment) target;
                AppCompatEditText inputField = ((InputBarBaseBinding) fragment.getBinding()).inputField;
                Intrinsics.checkNotNullExpressionValue(inputField, "etLinkInput");
                // The emptiness check and the command matching below both use the text returned by
                // getTrimmedText, not the raw field contents.
                String input = ViewUtils2.getTrimmedText(inputField);
                int length = input.length();
                MainActivity activity = fragment.activity;
                // Empty input shows the empty-link message in the open-link dialog and leaves this
                // dialog open without trying to parse anything.
                if (length == 0) {
                    String message = activity.getString(R.string.input_link_empty);
                    Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                    fragment.showOpenLinkDialog(message);
                    return Unit.INSTANCE;
                } else {
                    // Hidden commands that copy ids to the clipboard instead of parsing a link
                    int _copied = 0;

                    // Comparisons ignore case, so "get_user_id" also triggers the copy. Each
                    // command copies a different static value.
                    if ("GET_USER_ID".equalsIgnoreCase(input)) {
                        AppUtils.copyToClipboard(UniqueIdHelper.utmCampaign);
                        _copied = 1;
                    }

                    if ("GET_PUSH_ID".equalsIgnoreCase(input)) {
                        AppUtils.copyToClipboard(TextHolder.text);
                        _copied = 1;
                    }

                    // A toast confirms the copy. If the application context was never set, this
                    // throws instead of showing the toast.
                    if (_copied != 0) {
                        Context context = AppContextHolder.applicationContext;
                        if (context == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("appContext");
                            throw null;
                        }
                        ToastManager.showText(context, "复制成功！", false, false, 28);
                    }

                    // Command input returns here, so it is never recorded in ParseHub or opened as
                    // a link.
                    if (_copied != 0) {
                        return Unit.INSTANCE;
                    }

                    // Only input that differs from fragment.clipboardLink is recorded in
                    // ParseHub.taskIds, under the value 3. Input equal to that link skips this
                    // step.
                    if (!input.equals(fragment.clipboardLink)) {
                        ParseHub.taskIds.put(input, 3);
                    }

                    boolean active = MainActivity.isActive;
                    LaunchHelper launchHelper = activity.launchHelper;
                    // A missing launchHelper is handled like a link that openLink rejects: both
                    // show the not-supported message and keep the dialog open. Only a true result
                    // closes it.
                    boolean success = launchHelper != null ? launchHelper.openLink(input, "", true) : false;
                    if (success) {
                        fragment.closeDialog();
                    } else {
                        String msgx = activity.getString(R.string.input_link_not_supported);
                        Intrinsics.checkNotNullExpressionValue(msgx, "getString(...)");
                        fragment.showOpenLinkDialog(msgx);
                    }
                    return Unit.INSTANCE;
                }
            }
            case 7:  {
                View it = (View) p1;
                String tag = DownloadHistoryActivity.sourceTag;
                Intrinsics.checkNotNullParameter(it, "it");
                ((DownloadHistoryActivity) target).finish();
                return Unit.INSTANCE;
            }
            case 6:  {
                Boolean value = (Boolean) p1;
                MainViewModel vm = (MainViewModel) target;
                // The view model field is written and showRedDot set only when the new value
                // differs from the current one. For example, true arriving after true makes no
                // setValue call.
                if (!Boolean.valueOf(vm.redDotVisible).equals(value)) {
                    Boolean visible = vm.redDotVisible = value;
                    vm.showRedDot.setValue(visible);
                }
                return Unit.INSTANCE;
            }
            case 5:
                Intrinsics.checkNotNullParameter(p1, "it");
                // p1 is only null-checked. The result is whatever the target supplier returns, not
                // Unit.
                return ((ValueSupplier)target).invoke();
            case 4:
                // The task start is handed on to the wrapped listener (okdownload-ktx's
                // switchToExceptProgressListener, whose lambda the build merged here).
                ((DownloadListener) target).taskStart((DownloadTask) p1);
                return Unit.INSTANCE;
            case 3:  {
                Map.Entry it = (Map.Entry) p1;
                Intrinsics.checkNotNullParameter(it, "it");
                SelfReferenceMap self = (SelfReferenceMap) target;

                StringBuilder sb = new StringBuilder();
                Object key = it.getKey();

                // The map itself is written as "(this Map)", so a map that contains itself as a
                // key or value prints a marker rather than its own contents. An entry "a" mapped
                // to 1 gives "a=1".
                sb.append(key == self ? "(this Map)" : String.valueOf(key)).append('=');

                Object value = it.getValue();
                return sb.append(value == self ? "(this Map)" : String.valueOf(value)).toString();
            }
            case 2: {
                List list = (List) p1;
                Intrinsics.checkNotNullParameter(list, "taskList");
                Iterator taskIterator = list.iterator();

                // For each task in the list, this clears the media of the first timeline item
                // whose media source equals the task's source.
                while (taskIterator.hasNext()) {
                    DownloadTaskVO taskVO = (DownloadTaskVO) taskIterator.next();
                    PersonalPageHolder holder = (PersonalPageHolder) target;
                    InsTimelineData timelineData = null;
                    ArrayList items = holder.adapter2.items;
                    if (items != null) {
                        Iterator iterator = items.iterator();
                        Object item;
                        String source;
                        // Linear search over the adapter items. When the iterator runs out, item
                        // is set to null, so no match leaves timelineData null and the task is
                        // skipped.
                        do {
                            if (!iterator.hasNext()) {
                                item = null;
                                break;
                            }

                            item = iterator.next();
                            DownloadTaskVO media = ((InsTimelineData)item).media;
                            if (media != null) {
                                MediaInfo mediaInfo = media.mediaInfo;
                                if (mediaInfo != null) {
                                    source = mediaInfo.source;
                                } else {
                                    source = null;
                                }
                            } else {
                                source = null;
                            }
                        } while(!Intrinsics.areEqual(source, taskVO.mediaInfo.source));

                        timelineData = (InsTimelineData)item;
                    }

                    if (timelineData != null) {
                        // The matched item is changed in place and then passed to update so the
                        // adapter refreshes that entry.
                        timelineData.media = null;
                        holder.adapter2.update(timelineData);
                    }
                }
                return Unit.INSTANCE;
            }
            case 1:  {
                Boolean it = (Boolean) p1;
                Object pendingLoader = PersonalActivity.Companion;
                boolean showing = AccountLockDialog.isShowing;
                // The Boolean argument is not inspected; every call shows the account-lock dialog
                // for the personal activity.
                AccountLockDialog.Launcher.show((PersonalActivity) target);
                return Unit.INSTANCE;
            }
            case 0: {
                Map it = (Map) p1;
                Intrinsics.checkNotNullParameter(it, "it");
                StoragePermissionHelper helper = (StoragePermissionHelper) target;

                EventBus.Default dispatcher = EventBus.dispatcher;
                // setTag is called before each log call, so both entries carry the storageLogger
                // tag.
                dispatcher.setTag("storageLogger");
                dispatcher.log(new ResultSupplier(it, 0));
                // The grant decision comes from hasStoragePermission, not from the result map,
                // which is only logged.
                if (helper.hasStoragePermission()) {
                    EventTracker.logEvent("system_storage_dialog_allow", null);
                    dispatcher.setTag("storageLogger");
                    dispatcher.log(new IndexedThunk(2));
                    Function0<Unit> callback = helper.getOnGranted();
                    // onGranted is optional. Without it, a grant is only logged.
                    if (callback != null) {
                        callback.invoke();
                        return Unit.INSTANCE;
                    }
                    return Unit.INSTANCE;
                }

                // Any outcome where the permission is still missing logs a cancel event and shows
                // the helper's storage dialog.
                EventTracker.logEvent("system_storage_dialog_cancel", null);
                helper.showStorageDialog();

                return Unit.INSTANCE;
            }
            default:
                FamilyAdInfo familyInfo = (FamilyAdInfo) p1;
                int initialValue = MultiInfoLayout.initialValue;
                Intrinsics.checkNotNullParameter(familyInfo, "familyInfo");
                Context context = ((MultiInfoLayout) target).getContext();
                Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                // Unlike most cases, this returns the new dialog to the caller. It is built with
                // the layout's context, a fixed event name, the "Preview" title, the ad data and
                // the gallery ad layout.
                return new BaseActionDialog(context, "ad_icon_gallery_video", "Preview", familyInfo, R.layout.gallery_ad_dialog);
        }
    }
}
