package app.parse;

import kotlin.jvm.functions.Function0;

/**
 * Log messages built only when the logger prints them; the kind picks the message.
 */
public final class PurchaseLogSupplier implements Function0<String> {
    public final int kind;
    public final Object first;
    public final Object second;

    public PurchaseLogSupplier(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /** A failure to open the app with the given package name. */
    public PurchaseLogSupplier(String packageName, Exception error) {
        this(0, packageName, error);
    }

    @Override
    public String invoke() {
        switch (kind) {
            case 0:
                return "openApp failed: " + first + ", " + second;
            case 1:
                return "onTaskClick: " + first + ", task: " + second;
            case 4:
                return "consumePurchase: " + first + ", result: " + second;
            default:
                return first + ", " + second;
        }
    }
}
