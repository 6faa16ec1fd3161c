/*
 * Builds one of three log strings from a single boolean, chosen by kind, only when invoke is
 * called. Kind 0 also reads ChallengeWebManager's static challengeActive, handled and loading
 * fields at that moment, so the text shows their values when it is invoked, not when the object
 * was built.
 */
package app.challenge;

import kotlin.jvm.functions.Function0;

import selnevia.instagram.video.downloader.photo.view.drawer.LeftDrawerLayout2;

public final class AccountLockLogMessage implements Function0 {
    public final int kind;
    public final boolean flag;

    /** ChallengeWebManager's setAccountLock line (kind 0). */
    public AccountLockLogMessage(boolean z) {
        this(z, 0);
    }

    public AccountLockLogMessage(boolean z, int i) {
        this.kind = i;
        this.flag = z;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        boolean z = this.flag;
        // Kinds 0 and 1 have their own messages; any other kind, e.g. 2 or -1, gets the default
        // line.
        switch (this.kind) {
            case 0:
                StringBuilder sb = new StringBuilder();
                sb.append("ProtectLoginTT:: setAccountLock: isAccountLock: ");
                sb.append(z);
                sb.append(", this.isAccountLock: ");
                sb.append(ChallengeWebManager.challengeActive);
                sb.append(", isShowLock: ");
                sb.append(ChallengeWebManager.handled);
                sb.append(", isLoadStart: ");
                sb.append(ChallengeWebManager.loading);
                return sb.toString();
            case 1:
                return "alertRequestPermissionRationale: isShowRationale=" + z;
            default:
                int drawerIndex = LeftDrawerLayout2.DEFAULT_INDEX;
                return "recommendRedDotListener: isShow: " + z;
        }
    }
}
