/*
 * A View.OnClickListener that dispatches each click to one of several unrelated handlers: the flag
 * chooses among cases 0 to 11 and a default branch. Each branch casts target to its own type. The
 * clicked view is passed on only by branches 4 and 8, and the other branches ignore it.
 */
package app.task;

import app.actions.ClickActions;
import app.callbacks2.UserPostsAdapter;
import app.core.EventTracker;
import app.dialog.BrowserDownloadDialog;
import app.dialog.BrowserNavAction;
import app.dialog.MenuPopupWindow;
import app.adapter2.UserViewHolder;
import app.core.EventTracker;
import app.util.IntentUtils;
import id.LoginDialog;

import com.synerix.android.ump.ins.data.InsUserProfile;
import com.smaato.sdk.video.vast.vastplayer.VideoPlayerView;

import selnevia.instagram.video.downloader.photo.language2.LanguageActivity;
import selnevia.instagram.video.downloader.photo.main.MainActivity;
import selnevia.instagram.video.downloader.photo.zenroto.ZenroToActivity;
import selnevia.instagram.video.downloader.photo.personal.PersonalActivity;
import selnevia.instagram.video.downloader.photo.view.activity.BrowserActivity;

import kotlin.Unit;

import net.pubnative.lite.sdk.views.endcard.HyBidEndCardView;

import android.os.Bundle;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

/**
 * Click Callback
 *
 * unified handling of several onClick callbacks, chosen by flag
 */
public final class ClickCallback implements View.OnClickListener {

    /**
     * Values 0 to 11 have their own case, and any other value runs the default branch, which opens
     * landscape preview.
     */
    public final int flag;
    public final Object target;

    public ClickCallback(Object target, int flag) {
        this.flag = flag;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        Object friend = this.target;
        switch (this.flag) {

            // back button
            case 0: {
                Object companion = PersonalActivity.Companion.getPendingLoader();
                ((PersonalActivity) friend).finish();
                return;
            }

            // Lets the page holder in target switch its own state.
            case 1:
                ((UserPostsAdapter.PageViewHolder) friend).toggle();
                return;

            // password visibility toggle
            case 2: {
                // The caret position is read before the transformation method changes and is
                // restored afterwards, because swapping the method can move the cursor. A
                // selection of -1, meaning no selection, is not restored.
                PasswordToggle delegate = (PasswordToggle) friend;
                TextView editText = delegate.f;
                if (editText == null) {
                    return;
                }
                int selection = editText.getSelectionEnd();
                TextView current = delegate.f;
                // A null transformation shows the text in plain form, and any other current state
                // switches to the hidden password form.
                if (current != null && (current.getTransformationMethod() instanceof PasswordTransformationMethod)) {
                    delegate.f.setTransformationMethod(null);
                } else {
                    delegate.f.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                if (selection >= 0) {
                    delegate.f.setSelection(selection);
                }
                delegate.q();
                return;
            }

            case 3:
                // The LoginDialog's click handling is delegated to ClickActions.
                ClickActions.handle((LoginDialog) friend);
                return;

            case 4:
                HyBidEndCardView.d((HyBidEndCardView) friend, view);
                return;

            case 5: {
                int startIndex = LanguageActivity.INITIAL_INDEX;
                ((LanguageActivity) friend).finish();
                return;
            }

            case 6: {
                boolean active = MainActivity.isActive;
                EventTracker.logEvent("home_open_facebook_click", null);
                // Logs the click before launching the Facebook app, or a browser when the app is
                // not available.
                IntentUtils.openFacebookOrBrowser((MainActivity) friend);
                return;
            }

            // dump the page content
            case 7: {
                WebView currentWebView = ((BrowserActivity) friend).currentWebView;
                if (currentWebView != null) {
                    // The script passes the body HTML to onDumpWebContent on the ADAPTATION_HOLDER
                    // object, which must exist in the page's JavaScript context. The result
                    // callback is null, so the script's return value is ignored.
                    currentWebView.evaluateJavascript("(function() {ADAPTATION_HOLDER.onDumpWebContent(document.body.innerHTML);})();",
                            null);
                }
                return;
            }

            case 8:
                VideoPlayerView.d((VideoPlayerView) friend, view);
                return;

            case 9: {
                UserViewHolder holder = (UserViewHolder) friend;
                InsUserProfile insUser = holder.getProfile();
                // Both the item callback and the visit event run only when the holder has a
                // profile.
                if (insUser != null) {
                    holder.getOnItemClick().invoke(insUser);
                    EventTracker.logEvent("visit_click", null);
                }
                return;
            }

            // menu button click listener
            case 10: {
                MenuPopupWindow popup = (MenuPopupWindow) friend;
                // The popup is dismissed before HOME is sent to its callback, so the navigation
                // runs with the menu already closed.
                popup.dismiss();
                BrowserNavAction action = BrowserNavAction.HOME;
                popup.callback.invoke(action);
                return;
            }

            case 11:
                ((BrowserDownloadDialog) friend).dismiss();
                return;

            default: {
                Object cached = ZenroToActivity.Launcher;
                ZenroToActivity activity2 = (ZenroToActivity) friend;

                // orientation "ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE"
                activity2.setRequestedOrientation(0);

                // The event carries the activity's platformType under the key "type".
                Bundle bundle = new Bundle();
                bundle.putString("type", activity2.platformType);
                EventTracker.logEvent("preview_enter_horizontal", bundle);
                return;
            }
        }
    }

}
