package ad.event;

import Zd.a_2;

/**
 * The status is kept as given and only turned into text when invoke runs.
 */
public final class UpdatedStatusMessage implements a_2 {
    public final int status;

    public UpdatedStatusMessage(int status) {
        this.status = status;
    }

    @Override // Zd.a_2
    public final Object invoke() {
        return "onGetUpdatedStatus: status: " + this.status;
    }
}
