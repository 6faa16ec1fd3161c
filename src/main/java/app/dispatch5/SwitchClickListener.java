/*
 * Dispatches clicks by opcode: the constructor stores a target and an opcode, and onClick casts
 * the target for the chosen branch. The branches cover several cases. One opens an info pager
 * built from localized strings whose wording depends on whether an account is signed in. Others
 * forward clicks to player and ad-icon helpers, refresh a feed row, or dismiss an exit dialog. A
 * loading dialog forwards its click only after it has been open for two seconds. Opcode 5 and
 * every unlisted value take the loading-dialog branch.
 */
package app.dispatch5;

import kotlin.Lazy;
import kotlin.Unit;

import app.core.EventTracker;
import app.core.suppliers.AccountManager;
import app.dialog.LoadingDialog;
import app.adapter2.FeedAdapter;
import app.callbacks.ClickHandler;
import app.dialog.ExitDialog;
import app.core.EventTracker;
import app.host.DialogHost;
import retry.FailurePolicy;

import android.content.Context;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;

import selnevia.instagram.video.downloader.photo.R;
import selnevia.instagram.video.downloader.photo.playcontrol.StyledPlayerControlView;

import java.util.ArrayList;
import java.util.Arrays;

import net.pubnative.lite.sdk.models.Ad_2;
import net.pubnative.lite.sdk.models.ContentInfoIconAction;

/**
 * Click listener that performs one of several actions, chosen by {@link #opcode}, on its target.
 */
public final class SwitchClickListener implements View.OnClickListener {
    public final int opcode;
    public final Object target;

    public SwitchClickListener(Object view, int opcode) {
        this.opcode = opcode;
        this.target = view;
    }

    @Override
    public final void onClick(View view) {
        // Every branch casts this same target to its own type.
        Object player = this.target;
        switch (this.opcode) {
            case 0 -> {
                Bundle type3 = new Bundle();
                WelfareDialog cvHelp = (WelfareDialog) player;
                type3.putString("from", cvHelp.getFrom());
                type3.putString("type", "NoLogin");
                EventTracker.logEvent("welfare_dialog_click_info", type3);
                int allow_permission_dialog_title_text;
                // The info text and the first option both depend on whether an account is
                // currently signed in.
                if (AccountManager.INSTANCE.getCurrentAccount() != null) {
                    allow_permission_dialog_title_text = R.string.welfare_dialog_login_ing_info;
                } else {
                    allow_permission_dialog_title_text = R.string.welfare_dialog_not_login_info;
                }

                Context context = cvHelp.requireContext();
                String address = context.getString(allow_permission_dialog_title_text);
                // The chosen string's placeholder is filled with FailurePolicy.defaultAttempts;
                // copyOf only builds the varargs array.
                String format = String.format(address, Arrays.copyOf(new Object[]{Integer.valueOf(FailurePolicy.defaultAttempts)}, 1));
                ArrayList selectItemPrompt = new ArrayList();
                if (AccountManager.INSTANCE.getCurrentAccount() != null) {
                    allow_permission_dialog_title_text = R.string.welfare_dialog_option_join_and_erned;
                } else {
                    allow_permission_dialog_title_text = R.string.welfare_dialog_option_login_and_earned;
                }
                selectItemPrompt.add(context.getString(allow_permission_dialog_title_text));
                String cancel = context.getString(R.string.welfare_dialog_earn_gold);
                // The second option is the gold string with FailurePolicy.defaultBackoff
                // substituted.
                selectItemPrompt.add(String.format(cancel, Arrays.copyOf(new Object[]{Integer.valueOf(FailurePolicy.defaultBackoff)}, 1)));
                selectItemPrompt.add(context.getString(R.string.welfare_dialog_earn_time));
                // The pager receives the formatted intro text and the three option lines in the
                // order they were added.
                DialogHost.show(new PagerFragment(context, format, selectItemPrompt));
            }
            case 1 -> StyledPlayerControlView.handleClick((StyledPlayerControlView) player);
            case 2 -> Ad_2.d((ContentInfoIconAction) player, view);
            case 3 -> {
                EventTracker.logEvent("recent_download_click_refresh", null);
                ((FeedAdapter.FeedViewHolder) player).loadPage(true);
            }
            case 4 -> DialogHost.dismiss((ExitDialog) player);
            default -> {
                long now = SystemClock.elapsedRealtimeNanos();
                LoadingDialog listener = (LoadingDialog) player;
                // Times are in nanoseconds and startTime must come from the same clock; 2000 ms is
                // 2,000,000,000 ns, so a click 1.5e9 ns after startTime is ignored and the dialog
                // stays open.
                if (now - listener.startTime >= 2000L * 1000000L) {
                    ClickHandler listener2 = listener.listener;
                    if (listener2 != null) {
                        // The listener runs before dismissal; with no listener the dialog is still
                        // dismissed.
                        listener2.onClick(view);
                    }
                    DialogHost.dismiss(listener);
                }
            }
        }
    }
}
