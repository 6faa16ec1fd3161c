/*
 * Click handler for LoginVipDialog after a parse failure. A positive position opens a
 * WelfareDialog tagged "from_parse_fail" on the host activity. Zero or a negative position shows
 * the cannot-download string as a toast instead.
 */
package app.dialog;

import android.view.View;

import app.action.DebugLogSupplier;
import app.core.ViewUtils2;
import app.dispatch5.WelfareDialog;
import selnevia.instagram.video.downloader.photo.R;
import selnevia.instagram.video.downloader.photo.toast.ToastManager;

public final class ParseFailClickListener implements View.OnClickListener {

    public final LoginVipDialog host;

    public final int position;

    public ParseFailClickListener(int position, LoginVipDialog host) {
        this.position = position;
        this.host = host;
    }

    @Override
    public final void onClick(View it) {
        if (position > 0) {
            // showDialogSafely receives the activity alongside the dialog; the WelfareDialog gets
            // a DebugLogSupplier built on the same host.
            ViewUtils2.showDialogSafely(
                    new WelfareDialog(host.activity, "from_parse_fail", new DebugLogSupplier(host, 14)),
                    host.activity);
        } else {
            ToastManager.INSTANCE.showRes(host.activity, R.string.inst_cannot_download, false, false, 28);
        }
    }
}
