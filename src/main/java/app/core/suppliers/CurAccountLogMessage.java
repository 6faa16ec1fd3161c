/*
 * Lazily builds a log line naming the current account and whether the local cookie is being
 * changed, so the string is only concatenated when invoke is called.
 */
package app.core.suppliers;

import account.db.UserAccount;

import kotlin.jvm.functions.Function0;

public final class CurAccountLogMessage implements Function0 {
    public final UserAccount curAccount;
    public final boolean changeLocalCookie;

    public CurAccountLogMessage(UserAccount curAccount, boolean changeLocalCookie) {
        this.curAccount = curAccount;
        this.changeLocalCookie = changeLocalCookie;
    }

    @Override
    public final Object invoke() {
        return "AccountManagerTT:: setCurAccount: curAccount: " + this.curAccount + ", isChangeLocalCookie: " + this.changeLocalCookie;
    }
}
