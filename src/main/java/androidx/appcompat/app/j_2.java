package androidx.appcompat.app;

import com.google.firebase.remoteconfig.interop.rollouts.RolloutsState;
import com.google.firebase.remoteconfig.interop.rollouts.RolloutsStateSubscriber;

/**
 * A merged lambda class (R8 placed it in this package; it is app code, not appcompat API). The
 * case chosen at construction decides what run does with the two values.
 */
public final class j_2 implements Runnable {
    private final int kind;
    private final Object first;
    private final Object second;

    public j_2(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void run() {
        switch (kind) {
            case 7:
                // Tells one rollouts subscriber about the new rollouts state.
                ((RolloutsStateSubscriber) first).onRolloutsStateChanged((RolloutsState) second);
                return;
        }
    }
}
