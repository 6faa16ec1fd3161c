/*
 * Builds one of four log messages lazily around a stored int: variants 0, 1 and 2 choose specific
 * prefixes, and every other variant uses the current item index message.
 */
package app.parse;

import kotlin.jvm.functions.Function0;

public final class LogMessageFunction implements Function0 {
    public final int variant;
    public final int value;

    public LogMessageFunction(int value, int variant) {
        this.variant = variant;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        int value = this.value;
        switch (this.variant) {
            case 0:
                return "sendNotification: " + value;
            case 1:
                return "PersonalActivityTT:: onPageSelected: position: " + value;
            case 2:
                return "onInstallReferrerSetupFinished, responseCode=" + value;
            default:
                return "ZenroToActivityTT:: refreshFragmentList: currentItemIndex: " + value;
        }
    }
}
