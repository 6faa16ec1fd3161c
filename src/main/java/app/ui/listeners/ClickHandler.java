/*
 * Handles clicks for three unrelated buttons, picked by kind: forwarding a payload to a host
 * callback, acting on a promo dialog button, and a wallpaper button in a preview layout. Target
 * and payload are fixed at construction and cast only at click time.
 */
package app.ui.listeners;

import app.dialog.GuideDialog2;

import app.dispatch.ExecutorFactory;

import app.parse2.MultiActionTask;

import app.preview.ZenroToPresenter;

import app.core.EventTracker;

import app.text.TextBuilders;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import app.host.DialogHost;

import selnevia.instagram.video.downloader.photo.zenroto.infolayout.MultiInfoLayout;

import logging.DialogEventLogger;

import notices.Toasts;

import promo.PromoDialog;

import promo.dialog.DialogCallbacks;
import promo.dialog.PromoDialogConfig;

/**
 * kind decides what target and payload must be. 0 needs an ActionHost with an ActionPayload, 1 a
 * PromoDialog with its PromoDialogConfig, and any other kind a MultiInfoLayout with a
 * ZenroToPresenter. A wrong pairing fails with ClassCastException on click.
 */
public final class ClickHandler implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object payload;

    public ClickHandler(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        Object payload = this.payload;
        Object target = this.target;
        switch (kind) {
            case 0:
                ((ActionHost) target).onAction.invoke((ActionPayload) payload);
                break;
            case 1: {
                PromoDialog dialog = (PromoDialog) target;
                PromoDialogConfig config = (PromoDialogConfig) payload;

                Context context = dialog.getContext();
                Bundle logParams = dialog.buildBundle();

                // Logging is skipped when the dialog has no context or no logger is registered.
                // Either way, the jump still runs if callbacks are set.
                if (context != null) {
                    DialogEventLogger logger = ExecutorFactory.logger;
                    if (logger != null) logger.invoke(context, "universal_dialog_action", logParams);
                }
                final DialogCallbacks callback = PromoDialog.callbacks;
                if (callback != null) {
                    callback.handleDialogActionJump(dialog.getContext(), config.dialogName, config.linkInfo);
                }
                // Dismissal comes last, after logging and the jump, and only when isShowClose is
                // exactly Boolean.TRUE; false keeps the dialog open.
                if (config.isShowClose.equals(Boolean.TRUE)){
                    DialogHost.dismiss(dialog);
                }
                break;
            }
            default: {
                // The click event is logged before any visibility check, so it is recorded for all
                // three outcomes.
                EventTracker.logEvent("wallpaper_btn_click", TextBuilders.bundleOf("from", "preview"));
                final MultiInfoLayout layout = (MultiInfoLayout) target;
                View downloadBtn = layout.binding.rlDownloadBtn;
                // Visibility 0 is View.VISIBLE. If the download button and progress bar are both
                // visible, a toast is shown. If the button is visible without progress,
                // GuideDialog2 opens. If the button is hidden, the wallpaper is set through the
                // payload presenter, the only path that casts payload.
                if (downloadBtn.getVisibility() == 0) {
                    View progressBar = layout.binding.progressBar;
                    if (progressBar.getVisibility() == 0) {
                        Toasts.show(layout.getContext(), 2131951865, false, 12);
                    } else {
                        Context context = layout.getContext();
                        GuideDialog2 guideDialog = new GuideDialog2(context, new MultiActionTask(layout, 20));
                        DialogHost.show(guideDialog);
                    }
                } else {
                    final ZenroToPresenter presenter = (ZenroToPresenter) payload;
                    presenter.setAsWallpaper();
                }
                break;
            }
        }
    }
}
