/*
 * Routes many click behaviours through one View.OnClickListener. The constructor stores a target
 * object and an integer opcode. onClick switches on the opcode, casts the target to the type that
 * branch expects and acts on it. Branches dismiss dialogs, run a dialog's stored callback before
 * closing it, log analytics events, open other screens or a feedback email, change the player's
 * track selection, or queue work on an activity's task runner. Opcode and target must agree,
 * because a mismatched pair fails with a ClassCastException only when the view is clicked.
 */
package app.dispatch5;

import kotlin.ResultKt;
import kotlin.Pair;
import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import app.action.DebugLogSupplier;
import app.callbacks.ValueInvoker;
import androidx.core.os.BundleKt;
import app.core.EventTracker;
import app.core.ViewUtils2;
import app.dialog.AllowDialog;
import app.dialog.ConfirmDialog;
import app.dialog.GuideDialog2;
import app.dialog.ExitDialog;
import app.dialog.MoreDialog;
import app.downloads2.TaskViewHolder;
import app.home.nav.HomeFragment;
import app.immersive.BaseImmersiveActivity;
import app.parse.PairedThunk;
import app.parse2.ObjectLogMessage;
import app.reward.RewardNoPremiumDialogForOthers;
import app.core.EventTracker;
import app.task.ActionCallback;
import app.util.AppUtils;
import app.util.IntentUtils;
import app.util.UniqueIdHelper;
import appendnum.NumberAppender;
import appendtext.TextAppender;
import billing.VipState;
import buildtext.TextBuilder;
import download.task.DownloadTaskVO;
import app.host.DialogHost;

import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.Toast;

import com.synerix.android.downloader.privacy.ui.storage.StoragePermissionActivity;
import com.google.android.exoplayer2.Player;

import selnevia.instagram.video.downloader.photo.R;
import selnevia.instagram.video.downloader.photo.main.MainActivity;
import selnevia.instagram.video.downloader.photo.playcontrol.StyledPlayerControlView;
import selnevia.instagram.video.downloader.photo.purchase.ui.PurchaseActivity;
import selnevia.instagram.video.downloader.photo.view.activity.QAActivity;
import selnevia.instagram.video.downloader.photo.view.view.RecentlyItemSmallView;
import selnevia.instagram.video.downloader.photo.view.view.RecentlyItemView;

import mediautil.SeekMath;

import net.pubnative.lite.sdk.vpaid.vast.ViewControllerVast;

import com.google.android.exoplayer2.trackselection.TrackSelectionParameters;

/**
 * Click listener that performs one of several actions, chosen by {@link #opcode}, on its target.
 */
public final class ActionClickListener implements View.OnClickListener {
    /**
     * Selects the branch onClick takes; it is fixed at construction.
     */
    public final int opcode;
    /**
     * Object the chosen branch casts and acts on; its required type depends on opcode, for example
     * opcode 9 needs a ConfirmDialog.
     */
    public final Object target;

    /**
     * The target comes first and the opcode second; the target is stored unchecked, so a wrong
     * type only shows up on click.
     */
    public ActionClickListener(Object handleCancel, int opcode) {
        this.opcode = opcode;
        this.target = handleCancel;
    }

    @Override
    public final void onClick(View view) {
        // Arrow cases do not fall through, so exactly one branch runs per click.
        switch (this.opcode) {
            case 0 -> DialogHost.dismiss((android.app.Dialog) this.target);
            case 1 -> {
                int requestCode = StoragePermissionActivity.DEFAULT_VALUE;
                StoragePermissionActivity handleCancel = (StoragePermissionActivity) this.target;
                // A duration of 1 is Toast.LENGTH_LONG.
                Toast toast = Toast.makeText(handleCancel, R.string.storage_permission_denied, 1);
                // A failure while showing the toast is caught and wrapped in a Kotlin failure
                // result that is then dropped, so the click never throws from here.
                try {
                    toast.show();
                } catch (Throwable th) {
                    ResultKt.createFailure(th);
                }
            }
            case 2 -> {
                // The adapter's enclosing control view owns the player, the settings menu and the
                // popup window this branch updates.
                StyledPlayerControlView default_title = ((StyledPlayerControlView.TrackSelectionAdapter) this.target).this$0$;
                Player popup_trackselection_none_item = default_title.player;
                // Without a player there is nothing to change, so the menu stays open and
                // untouched.
                if (popup_trackselection_none_item != null) {
                    TrackSelectionParameters parameters = popup_trackselection_none_item.getTrackSelectionParameters();
                    Player player = default_title.player;
                    int level = SeekMath.level;
                    // Clears any override for track type 1 and then disables that type outright,
                    // built from the player's current parameters so other settings are kept.
                    player.setTrackSelectionParameters(parameters.buildUpon().clearOverridesOfType(1).setTrackTypeDisabled(1, true).build());
                    String str2 = default_title.getResources().getString(R.string.exo_track_selection_none);
                    // Slot 1 of the settings menu descriptions is overwritten so that entry shows
                    // the "none" label.
                    default_title.settingsMenu.descriptions[1] = str2;
                    default_title.settingsWindow.dismiss();
                }
            }
            case 3 -> DialogHost.dismiss((RewardNoPremiumDialogForOthers) this.target);
            case 5 -> {
                // The event carries the list's current display and sort types and is logged before
                // the task check, so it is recorded even when no task is bound.
                Pair[] pairs = new Pair[2];
                TaskViewHolder holder = (TaskViewHolder) this.target;
                String layoutType = holder.layoutType;
                pairs[0] = new Pair<>("display_type", layoutType);
                String sortType = holder.sortType;
                pairs[1] = new Pair<>("sort_type", sortType);
                EventTracker.logEvent("ins_download_more", BundleKt.bundleOf(pairs));
                DownloadTaskVO deleteTask = holder.currentTask;
                // A holder with no bound task logs the event but shows no dialog.
                if (deleteTask != null) {
                    // Each helper captures the holder, so actions taken from the dialog reach back
                    // to this row.
                    ObjectLogMessage logMessage = new ObjectLogMessage(2, holder, view);
                    ValueInvoker updateUI = new ValueInvoker(2, holder, deleteTask);
                    DebugLogSupplier supplier = new DebugLogSupplier(holder, 11);
                    BaseImmersiveActivity activity = holder.activity;
                    // The dialog is shown with the clicked view's context and tagged with the
                    // "History" source string.
                    ViewUtils2.showDialogSafely(new MoreDialog(activity, deleteTask, logMessage, updateUI, supplier, "History"), view.getContext());
                }
            }
            case 6 -> ViewControllerVast.a((ViewControllerVast) this.target, view);
            case 7 -> {
                boolean isActive = MainActivity.isActive;
                int requestCode = PurchaseActivity.requestCode;
                // Opens the purchase screen from the main activity with "home_icon" as its entry
                // label and both remaining arguments null.
                PurchaseActivity.Launcher.start((MainActivity) this.target, "home_icon", null, null);
            }
            case 8 -> {
                // Opens a Gmail feedback draft carrying app and device details.
                int requestCode = QAActivity.requestCode;
                QAActivity activity = (QAActivity) this.target;
                // ACTION_SEND with text/plain lets the mail app prefill recipient, subject and
                // body from the extras.
                Intent intent = new Intent("android.intent.action.SEND");
                String appName = activity.getString(R.string.app_display_name);
                intent.setType("text/plain");
                intent.putExtra("android.intent.extra.EMAIL",
                        new String[]{"support@feedback.example"});
                intent.putExtra("android.intent.extra.SUBJECT", "Feedback-".concat(appName));
                // Pinning the component to the Gmail compose activity skips the app chooser; if
                // that app is missing, startActivity throws and the catch below takes over.
                intent.setComponent(new ComponentName("com.google.android.gm",
                        "com.google.android.gm.ComposeActivityGmailExternal"));
                String versionName = com.blankj.utilcode.util.AppUtils.getAppVersionName();
                int versionCode = com.blankj.utilcode.util.AppUtils.getAppVersionCode();
                int sdkVersion = Build.VERSION.SDK_INT;
                // Parts are joined with "#", so maker "M", brand "B" and model "X1" give "M#B#X1".
                String deviceBrand = Build.MANUFACTURER + "#" + Build.BRAND + "#" + Build.MODEL;
                String deviceId = EventTracker.deviceId();
                String userId = UniqueIdHelper.utmCampaign;
                String gaid = UniqueIdHelper.advertIdValue;
                String country = AppUtils.getCountry();
                boolean isVip = VipState.isVip();
                // The body opens with a blank-line separator above the diagnostic block; labels
                // and values alternate so that, appended in order, each field reads as "Label:
                // value" on its own line, with version name and code joined by "-".
                StringBuilder builder = TextBuilder.start("\n\n--------------\nAPP: ", appName, "\nVersion: ", versionName, "-");
                NumberAppender.append(builder, versionCode, "\nSdkVersion: ", sdkVersion, "\nDeviceBrand: ");
                TextAppender.append(builder, deviceBrand, "\nDeviceId: ", deviceId, "\nUserId: ");
                TextAppender.append(builder, userId, "\nGAID: ", gaid, "\nCountry: ");
                // Country and the VIP flag are appended last, and the body ends with a newline.
                intent.putExtra("android.intent.extra.TEXT",
                        builder.append(country).append("\nisVIP: ").append(isVip).append("\n").toString());
                try {
                    activity.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                    IntentUtils.openUrlOrStore(activity,
                            "https://play.google.com/store/apps/details?id=".concat("com.google.android.gm"));
                }
            }
            case 9 -> {
                ConfirmDialog dialog = (ConfirmDialog) this.target;
                // The cancel listener receives -2, DialogInterface.BUTTON_NEGATIVE, as if the
                // negative button were pressed; the dialog is dismissed whether or not a listener
                // is set.
                DialogInterface.OnClickListener cancelListener = dialog.getCancelListener();
                if (cancelListener != null) {
                    cancelListener.onClick(dialog, -2);
                }
                dialog.dismiss();
            }
            case 10 -> {
                // Logs the cancel event with no parameters before closing the dialog.
                EventTracker.logEvent("download_guide_dialog_cancel", null);
                ((GuideDialog2) this.target).dismiss();
            }
            case 11 -> DialogHost.dismiss((ExitDialog) this.target);
            case 12 -> {
                AllowDialog startDownloadIfValid = (AllowDialog) this.target;
                // The allow callback runs first and the dialog closes afterwards; a null callback
                // just closes it.
                Function0<Unit> onAllow = startDownloadIfValid.onAllowCallback;
                if (onAllow != null) {
                    onAllow.invoke();
                }
                startDownloadIfValid.dismiss();
            }
            case 13 -> {
                // getActivity returns null for a detached fragment and instanceof is false for
                // null, so a detached fragment logs nothing and opens nothing.
                androidx.fragment.app.FragmentActivity activity = ((HomeFragment) this.target).getActivity();
                if (activity instanceof BaseImmersiveActivity) {
                    EventTracker.logEvent("home_empty_open_ins_click", null);
                    IntentUtils.openInstagramOrBrowser((BaseImmersiveActivity) activity);
                }
            }
            case 14 -> {
                RecentlyItemSmallView recentlyItemSmallView = (RecentlyItemSmallView) this.target;
                BaseImmersiveActivity activity2 = recentlyItemSmallView.activity;
                if (activity2 != null) {
                    // The work is queued on the host activity's task runner with the row and
                    // clicked view captured; a row not attached to an activity ignores the click.
                    activity2.taskRunner.submit(new ActionCallback(5, recentlyItemSmallView, view));
                }
            }
            default -> {
                // The default branch covers opcode 4 and every value without its own case, so
                // those targets must be RecentlyItemView.
                RecentlyItemView container = (RecentlyItemView) this.target;
                BaseImmersiveActivity activity3 = container.activity;
                if (activity3 != null) {
                    // Same pattern as the small row: the work is submitted to the task runner and
                    // skipped when the activity is null.
                    activity3.taskRunner.submit(new PairedThunk(4, container, view));
                }
            }
        }
    }
}
