/*
 * Click handler with two behaviors. Kind 0 dismisses a sized dialog, then runs a logging lambda.
 * Any other kind handles a preview layout's wallpaper button. While the download button is
 * visible, the click either shows a wait toast, if the progress bar is showing, or opens a guide
 * dialog. The presenter sets the wallpaper only when the download button is not visible.
 */
package app.dialog.parse;

import selnevia.instagram.video.downloader.photo.R;
import app.callbacks2.LogMessageLambda;

import app.action.DeferredAction;

import app.core.EventTracker;

import app.dialog.GuideDialog2;

import app.preview.ZenroToPresenter;

import app.core.EventTracker;

import app.text.TextBuilders;

import notices.Toasts;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;

import selnevia.instagram.video.downloader.photo.zenroto.infolayout.MultiInfoHorizontalLayout;

import app.host.DialogHost;

public final class LayoutClickListener implements View.OnClickListener {
    public final int kind;
    public final Object extra1;
    public final KeyEvent.Callback owner;

    public LayoutClickListener(KeyEvent.Callback callback, Object obj, int i) {
        this.kind = i;
        this.owner = callback;
        this.extra1 = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                DialogHost.dismiss((SizedDialog) this.owner);
                ((LogMessageLambda) this.extra1).invoke();
                return;
            default:
                int i = MultiInfoHorizontalLayout.staticFlag;
                // The click is logged in every wallpaper case, before any state is checked.
                EventTracker.logEvent("wallpaper_btn_click", TextBuilders.bundleOf("from", "preview"));
                MultiInfoHorizontalLayout multiInfoHorizontalLayout = (MultiInfoHorizontalLayout) this.owner;
                // 0 is View.VISIBLE; while the download button shows, the wallpaper is never set
                // directly.
                if (multiInfoHorizontalLayout.binding.rlDownloadBtn.getVisibility() == 0) {
                    View view2 = multiInfoHorizontalLayout.binding.progressBar;
                    Intrinsics.checkNotNullExpressionValue(view2, "progressBar");
                    if (view2.getVisibility() == 0) {
                        // A visible progress bar means the click only shows the toast and opens no
                        // dialog.
                        Toasts.showToast(multiInfoHorizontalLayout.getContext(), R.string.downloading_please_wait, false, 12);
                        return;
                    }
                    Context context = multiInfoHorizontalLayout.getContext();
                    Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                    // The guide dialog receives a deferred action bound to this layout.
                    DialogHost.show(new GuideDialog2(context, new DeferredAction(multiInfoHorizontalLayout, 16)));
                    return;
                }
                ((ZenroToPresenter) this.extra1).setAsWallpaper();
                return;
        }
    }
}
