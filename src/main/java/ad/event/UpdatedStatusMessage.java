/*
 * Builds the updated-status log line when invoked, formatting the stored status int into the same
 * text on each call.
 */
package ad.event;

import kotlin.jvm.functions.Function0;

public final class UpdatedStatusMessage implements Function0 {
    public final int status;

    public UpdatedStatusMessage(int status) {
        this.status = status;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return "onGetUpdatedStatus: status: " + this.status;
    }
}
