package ad.event;

import Zd.a_2;

/**
 * The status is kept as given and only turned into text when invoke runs.
 */
public final class InitStatusMessage implements a_2 {
    public final int status;

    public InitStatusMessage(int status) {
        this.status = status;
    }

    @Override // Zd.a_2
    public final Object invoke() {
        return "onGetInitStatus: status: " + this.status;
    }
}
