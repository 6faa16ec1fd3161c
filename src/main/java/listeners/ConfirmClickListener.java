package listeners;

import android.content.DialogInterface;

import account.db.UserAccount;
import app.core.suppliers.AccountManager;
import app.ui.menu.MemberCardAdapter;

/**
 * The OK button of a confirm dialog; kind picks what it confirms. Kind 1: the member card's log-out prompt
 * (target is the MemberCardAdapter): the account the card shows is removed, which switches to the next stored
 * account or to none.
 */
public final class ConfirmClickListener implements DialogInterface.OnClickListener {
    public final Object target;
    public final int kind;

    public ConfirmClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 1: {
                UserAccount account = ((MemberCardAdapter) target).getPremiumInfo();
                // Nothing to log out of when the card shows no account.
                if (account != null) {
                    AccountManager.INSTANCE.removeAccount(account);
                }
                return;
            }
            default:
                return;
        }
    }
}
