package listeners;

import android.content.DialogInterface;

import app.ui.menu.MemberCardAdapter;

/**
 * The cancel button of a confirm dialog; kind picks whose dialog it is. Kind 1: the member card's log-out
 * prompt (target is the MemberCardAdapter): the prompt closes and the account stays.
 */
public final class CancelClickListener implements DialogInterface.OnClickListener {
    public final Object target;
    public final int kind;

    public CancelClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 1:
                ((MemberCardAdapter) target).dismissDialog();
                return;
            default:
                return;
        }
    }
}
