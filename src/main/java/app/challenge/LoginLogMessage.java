/*
 * Deferred log text from one boolean: kind 0 reports the value being set as the account-lock flag,
 * and every other kind reports an online-version check.
 */
package app.challenge;

import kotlin.jvm.functions.Function0;

public final class LoginLogMessage implements Function0 {
    public final int kind;
    public final boolean flag;

    /** ChallengeWebManager's "set isAccountLock" line (kind 0). */
    public LoginLogMessage(boolean z) {
        this(z, 0);
    }

    public LoginLogMessage(boolean z, int i) {
        this.kind = i;
        this.flag = z;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        boolean z = this.flag;
        switch (this.kind) {
            case 0:
                // For flag true this yields "ProtectLoginTT:: setAccountLock: set isAccountLock:
                // true".
                return "ProtectLoginTT:: setAccountLock: set isAccountLock: " + z;
            default:
                return "isVersionOnline: " + z;
        }
    }
}
