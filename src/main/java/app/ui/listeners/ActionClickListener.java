/*
 * Dispatches a view click to one of several actions chosen by the integer kind, casting the stored
 * target to the type that kind expects. The actions reset a player's text track choice, forward to
 * third-party view handlers, open a privacy policy page in an in-app web view, flip a delete-file
 * checkbox, dismiss a dialog, open login, share the current preview item, or open a more-actions
 * dialog for a recent download. Each instance is bound to one kind and one target, so one class
 * serves many buttons.
 */
package app.ui.listeners;

import kotlin.Pair;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.google.android.exoplayer2.Player;
import com.smaato.sdk.interstitial.view.InterstitialAdActivity;

import app.core.EventTracker;

import app.core.ViewUtils2;

import app.dialog.DeleteFileDialog;
import app.dialog.LoginVipDialog;
import app.dialog.MoreDialog;

import app.parse2.ContextLogMessage;

import app.paywall.ContextActionInvoker;

import app.preview.ZenroToPresenter;

import app.util.RemoteConfig;

import androidx.core.os.BundleKt;

import download.task.DownloadTaskVO;

import id.LoginDialog;

import selnevia.instagram.video.downloader.photo.main.MainActivity;
import selnevia.instagram.video.downloader.photo.playcontrol.StyledPlayerControlView;
import selnevia.instagram.video.downloader.photo.ui.web.InsWebViewActivity;
import selnevia.instagram.video.downloader.photo.view.activity.SubscriptionActivity;
import selnevia.instagram.video.downloader.photo.view.view.RecentlyItemView;

import java.util.Locale;

import app.ui.menu.MemberCardAdapter;

import net.pubnative.lite.sdk.views.cta.HyBidCTAView;

import com.google.android.exoplayer2.trackselection.TrackSelectionParameters;

/**
 * The constructor takes (target, kind). Targets by kind: 0 a TrackMenuItem; 1 to 3 third-party
 * views, passed through as they are; 4 SubscriptionActivity; 5 DeleteFileDialog; 6 LoginVipDialog;
 * 7 MemberCardAdapter; 8 ZenroToPresenter; any other a RecentlyItemView.
 */
public final class ActionClickListener implements View.OnClickListener {
    /**
     * Picks the branch in onClick. A target of the wrong type for its kind fails with
     * ClassCastException only when clicked.
     */
    public final int kind;
    public final Object target;

    public ActionClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        Object target = this.target;
        switch (kind) {
            case 0:
                StyledPlayerControlView controlView = ((StyledPlayerControlView.TrackMenuItem) target).owner;
                Player player = controlView.player;
                // With no player attached the click does nothing and the settings popup stays
                // open.
                if (player != null) {
                    TrackSelectionParameters params = player.getTrackSelectionParameters();
                    // Track type 3 is C.TRACK_TYPE_TEXT in ExoPlayer, so this drops any manual
                    // text track choice. Ignoring every selection flag except
                    // SELECTION_FLAG_FORCED means automatic text selection considers only the
                    // forced flag.
                    controlView.player.setTrackSelectionParameters(params.buildUpon().clearOverridesOfType(3).setIgnoredTextSelectionFlags(~com.google.android.exoplayer2.C.SELECTION_FLAG_FORCED).build());
                    controlView.settingsPopup.dismiss();
                }
                break;
            case 1:
                // Kinds 1 to 3 hand the target and the clicked view to static handlers of those
                // view classes.
                com.applovin.impl.mediation.debugger.ui.testmode.a_2.c(
                        (com.applovin.impl.mediation.debugger.ui.testmode.a_2) target, view);
                break;
            case 2:
                InterstitialAdActivity.d((InterstitialAdActivity) target, view);
                break;
            case 3:
                HyBidCTAView.b((HyBidCTAView) target, view);
                break;
            case 4: {
                SubscriptionActivity subscriptionActivity = (SubscriptionActivity) target;
                try {
                    // A failure while building the URL, such as a missing or malformed config
                    // value, drops the click and is logged, as are failures in launching the
                    // activity.
                    Uri.Builder builder = Uri.parse((String) RemoteConfig.privacyPolicyUrl.getValue()).buildUpon();
                    // Query parameters are appended in the order langCode, deviceID, appName, each
                    // value first passed through encodeParam; appName is always the literal MS.
                    String language = Locale.getDefault().getLanguage();
                    Uri.Builder withLanguage = builder.appendQueryParameter("langCode",
                            SubscriptionActivity.encodeParam(language));
                    String androidId = EventTracker.getAndroidID();
                    String url = withLanguage.appendQueryParameter("deviceID", SubscriptionActivity.encodeParam(androidId))
                            .appendQueryParameter("appName", SubscriptionActivity.encodeParam("MS")).build().toString();
                    if (url.length() != 0) {
                        try {
                            if (url.length() != 0) {
                                Intent intent = new Intent(subscriptionActivity, InsWebViewActivity.class);
                                // InsWebViewActivity receives the URL under link_url and an empty
                                // page_name.
                                intent.putExtras(BundleKt.bundleOf(new Pair<>("link_url", url),
                                        new Pair<>("page_name", "")));
                                subscriptionActivity.startActivity(intent);
                            }
                        } catch (Throwable e) {
                            e.printStackTrace();
                            EventTracker.logError(e);
                        }
                    }
                } catch (Throwable e) {
                    // failures while building the link are logged
                    e.printStackTrace();
                    EventTracker.logError(e);
                }
                break;
            }
            case 5:
                final DeleteFileDialog deleteDialog = (DeleteFileDialog) target;
                // Sets the box to the inverse of the dialog's deleteLocalFile flag, not of the
                // checkbox's own state. This branch never changes deleteLocalFile itself, so
                // repeated clicks alternate only if the flag is updated somewhere else.
                deleteDialog.binding.checkBox.setChecked(!deleteDialog.deleteLocalFile);
                break;
            case 6:
                LoginVipDialog loginDialog = (LoginVipDialog) target;
                loginDialog.dismissSafely();
                break;
            case 7:
                // The analytics event is logged before the login dialog opens, with Setting as the
                // source label.
                EventTracker.logEvent("setting_click_login", null);
                LoginDialog.Launcher.show((((MemberCardAdapter) target).getActivity()), null, "Setting");
                break;
            case 8:
                EventTracker.logEvent("music_share_click", null);
                ZenroToPresenter presenter = ((ZenroToPresenter) target);
                presenter.shareCurrent();
                break;
            default:
                RecentlyItemView item = (RecentlyItemView) target;
                final MainActivity activity = item.activity;
                // The more dialog opens only when the item has both an activity and a download
                // task; otherwise the click is dropped without logging. It is shown through
                // ViewUtils2.showDialogSafely with the clicked view's context and Home as the
                // source.
                if (activity != null) {
                    final DownloadTaskVO taskVO = item.taskVO;
                    if (taskVO != null) {

                        EventTracker.logEvent("recent_download_click_more", null);
                        MoreDialog dialog = new MoreDialog(activity, taskVO, new ContextActionInvoker(3, item, view), new ContextLogMessage(5, item, taskVO), null, "Home");
                        Context viewContext = view.getContext();
                        ViewUtils2.showDialogSafely(dialog, viewContext);
                    }
                }
                break;
        }
    }
}
