/*
 * Routes a view click to one of thirteen actions chosen by the index passed at construction,
 * casting the stored target to the type that case expects. Index 0 drives the no-ads welfare flow
 * from the binder's request policy. Indices 8 and 9 confirm or close dialogs, 11 and the default
 * start a download from a recent-item view, and several others forward the target and view to
 * static methods of third-party library classes. Indices 0 to 11 have their own case and any other
 * value reaches the default, so an index paired with the wrong target type fails its cast with
 * ClassCastException.
 */
package app.dispatch5;

import selnevia.instagram.video.downloader.photo.R;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.vungle.ads.u_2;

import app.binding.ProfileLayoutBinding;

import app.downloads2.TaskViewHolder;

import app.dialog.AllowDialog;
import app.dialog.ConfirmDialog;
import app.download.task.DownloadManager;
import download.task.DownloadTaskVO;
import app.home.nav.HomeFragment;
import app.immersive.BaseImmersiveActivity;
import app.core.EventTracker;
import app.core.EventTracker;
import app.welfare.WelfareState;
import app.welfare.WelfareManager;
import app.title.TitleResolver;
import app.util.IntentUtils;
import app.ui.listeners.ToggleAnimationListener;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import app.host.DialogHost;
import retry.RequestPolicy;
import seek.BundleUtils;

import selnevia.instagram.video.downloader.photo.main.MainActivity;
import selnevia.instagram.video.downloader.photo.member.center.MemberCenterActivity;
import selnevia.instagram.video.downloader.photo.toast.ToastManager;
import selnevia.instagram.video.downloader.photo.view.view.RecentlyItemSmallView;
import selnevia.instagram.video.downloader.photo.view.view.RecentlyItemView;

import net.pubnative.lite.sdk.models.Ad_2;
import net.pubnative.lite.sdk.models.ContentInfoIconAction;
import net.pubnative.lite.sdk.views.PNAPIContentInfoView;
import net.pubnative.lite.sdk.vpaid.vast.ViewControllerVast;

// Shared click listener; the action index selects what is done with the target object.
public final class ViewClickHandler implements View.OnClickListener {
    public final int action;
    public final Object target;

    public ViewClickHandler(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Fetched up front for case 11 and the default, which both start downloads through the
        // manager instance.
        DownloadManager.Companion companion = DownloadManager.companion;
        int i = action;
        Object obj = target;
        switch (i) {
            case 0: {
                WelfareDialogBinder binder = (WelfareDialogBinder) obj;
                RequestPolicy policy = binder.dataAssist.noAdsData;
                // With no policy loaded the click does nothing.
                if (policy != null) {
                    // count picks the branch: 2 shows the used-up toast, 1 logs a claim and opens
                    // the welfare dialog, 0 shows either the lock notice or the main screen, and
                    // any other value does nothing.
                    int count = policy.count;
                    BaseImmersiveActivity activity = binder.activity;
                    String from = binder.from;
                    if (count != 0) {
                        if (count != 1) {
                            if (count == 2) {
                                ToastManager.showText(activity, activity.getString(R.string.reward_chances_used_up), false, false, 28);
                            }
                        } else {
                            Bundle bundle = BundleUtils.bundleOf("from", from, "type", "NoAds");
                            EventTracker.logEvent("welfare_dialog_click_to_claim", bundle);
                            WelfareManager.showDialog(activity, "WelfareDialog");
                        }
                    } else {
                        // remaining is read from the welfare state's current value; for example,
                        // 30 shows the lock notice, while 0 or less closes the binder's dialog and
                        // opens the main screen.
                        long j = ((WelfareState) WelfareManager.state.getValue()).remaining;
                        String str = "getString(...)";
                        if (j > 0) {
                            Bundle lockBundle = BundleUtils.bundleOf("from", from, "type", "NoAds");
                            EventTracker.logEvent("welfare_dialog_click_to_complete_lock", lockBundle);
                            // Any lock notice shown earlier is dismissed first, so repeated taps
                            // do not stack dialogs.
                            ConfirmDialog dialog = binder.observer;
                            if (dialog != null) {
                                DialogHost.dismiss(dialog);
                            }
                            Intrinsics.checkNotNullParameter(activity, "context");
                            String btnRightTxt = activity.getString(R.string.cancel);
                            Intrinsics.checkNotNullExpressionValue(btnRightTxt, str);
                            Intrinsics.checkNotNullExpressionValue(activity.getString(R.string.ok), str);
                            String title = activity.getString(R.string.welfare_info_rule_1);
                            Intrinsics.checkNotNullExpressionValue(title, str);
                            CancelDialogListener onClick = new CancelDialogListener(binder);
                            CharSequence btnLeftText = activity.getText(R.string.ok);
                            // Built with the first rule text as its title and the cancel and OK
                            // labels; it can be closed by back or by touching outside.
                            ConfirmDialog dialog2 = new ConfirmDialog(activity, title, btnRightTxt, btnLeftText, false);
                            dialog2.setCancelable(true);
                            dialog2.setCanceledOnTouchOutside(true);
                            // Only the confirm button gets a listener: CancelDialogListener, which
                            // dismisses the dialog held in binder.observer.
                            dialog2.cancelListener = null;
                            dialog2.confirmListener = onClick;
                            DialogHost.show(dialog2);
                            // Stored after show, so CancelDialogListener, which reads the field at
                            // click time, finds this dialog, and the next tap here can dismiss it.
                            binder.observer = dialog2;
                        } else {
                            Bundle completeBundle = BundleUtils.bundleOf("from", from, "type", "NoAds");
                            EventTracker.logEvent("welfare_dialog_click_to_complete", completeBundle);
                            // The binder's own dialog is closed before the main activity is
                            // brought forward.
                            binder.dialog.dismiss();
                            boolean active = MainActivity.isActive;
                            Intrinsics.checkNotNullParameter(activity, "activity");
                            Intent intent = new Intent(activity, MainActivity.class);
                            // FLAG_ACTIVITY_CLEAR_TOP | FLAG_ACTIVITY_SINGLE_TOP
                            intent.addFlags(603979776);
                            // Carries restart_key set to "to_parse" for MainActivity to read.
                            intent.putExtra("restart_key", "to_parse");
                            activity.startActivity(intent);
                        }
                    }
                }
                return;
            }
            case 1: {
                ToggleAnimationListener listener = (ToggleAnimationListener) obj;
                // The reset runs before either animation starts; a view with neither toggle id
                // only resets.
                listener.resetState();
                if (view.getId() == R.id.toggle_show) {
                    listener.showAnimation.start();
                } else if (view.getId() == R.id.toggle_hide) {
                    listener.hideAnimation.start();
                }
                return;
            }
            // Cases 2, 4, 5 and 6 only forward the target and the clicked view to a static method
            // of the target's class.
            case 2: {
                u_2.d((u_2) obj, view);
                return;
            }
            case 3: {
                // The item click uses the clicked view's context.
                Context context_ = view.getContext();
                Intrinsics.checkNotNullExpressionValue(context_, "getContext(...)");
                ((TaskViewHolder) obj).onItemClick(context_);
                return;
            }
            case 4: {
                Ad_2.c((ContentInfoIconAction) obj, view);
                return;
            }
            case 5: {
                PNAPIContentInfoView.c((PNAPIContentInfoView) obj, view);
                return;
            }
            case 6: {
                ViewControllerVast.b((ViewControllerVast) obj, view);
                return;
            }
            case 7: {
                boolean active2 = MainActivity.isActive;
                MainActivity activity2 = (MainActivity) obj;
                // A null target skips both the event and the navigation.
                if (activity2 != null) {
                    EventTracker.logEvent("member_center_show", null);
                    activity2.startActivity(new Intent(activity2, MemberCenterActivity.class));
                }
                return;
            }
            case 8: {
                ConfirmDialog dialog3 = (ConfirmDialog) obj;
                DialogInterface.OnClickListener l = dialog3.confirmListener;
                if (l != null) {
                    // -1 is DialogInterface.BUTTON_POSITIVE, so the listener receives the same
                    // which value as a positive-button click.
                    l.onClick(dialog3, -1);
                }
                return;
            }
            case 9: {
                AllowDialog dialog4 = (AllowDialog) obj;
                Function0<Unit> callback = dialog4.onCloseCallback;
                if (callback != null) {
                    // The close callback runs before dismiss, while the dialog is still showing.
                    callback.invoke();
                }
                dialog4.dismiss();
                return;
            }
            case 10: {
                FragmentActivity activity3 = ((HomeFragment) obj).getActivity();
                // A host that is not a BaseImmersiveActivity, including none when the fragment is
                // detached, becomes null, so nothing is logged or opened.
                if (activity3 instanceof BaseImmersiveActivity) {
                } else {
                    activity3 = null;
                }
                BaseImmersiveActivity immersiveActivity = (BaseImmersiveActivity) activity3;
                if (immersiveActivity != null) {
                    EventTracker.logEvent("home_empty_open_fb_click", null);
                    IntentUtils.openFacebookOrBrowser(immersiveActivity);
                }
                return;
            }
            case 11: {
                RecentlyItemSmallView recentlyItemSmallView = (RecentlyItemSmallView) obj;
                DownloadTaskVO task = recentlyItemSmallView.taskVO;
                if (task != null) {
                    // 8 is View.GONE, so the hint is hidden when a download starts from this item.
                    recentlyItemSmallView.binding.hintView.setVisibility(8);
                    Context context = view.getContext();
                    Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                    // This case and the default start the task through the same manager call with
                    // a title from TitleResolver; they differ only in which views they change.
                    companion.getInstance(context).startDownload(task, false, TitleResolver.resolveTitle(task));
                }
                return;
            }
            default: {
                // The default covers index 12 and every other value not matched above.
                RecentlyItemView recentlyItemView = (RecentlyItemView) obj;
                DownloadTaskVO task2 = recentlyItemView.taskVO;
                if (task2 != null) {
                    ProfileLayoutBinding binding4 = recentlyItemView.binding;
                    // Swaps the empty placeholder for the content view before the download starts.
                    binding4.emptyView.setVisibility(8);
                    binding4.contentView.setVisibility(0);
                    Context context2 = view.getContext();
                    Intrinsics.checkNotNullExpressionValue(context2, "getContext(...)");
                    companion.getInstance(context2).startDownload(task2, false, TitleResolver.resolveTitle(task2));
                }
                return;
            }
        }
    }
}
