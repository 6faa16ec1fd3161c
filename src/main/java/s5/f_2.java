package s5;

import app.billing.BillingManager;

/**
 * The purchase side's billing holder under its obfuscated name: its companion (u) hands out the shared billing
 * manager (c), creating it on first use.
 */
public final class f_2 {
    public static final a_2 u = new a_2();

    private f_2() {
    }

    public static final class a_2 {
        a_2() {
        }

        /** The shared billing manager. */
        public BillingManager c() {
            return BillingManager.Companion.getInstance();
        }
    }
}
