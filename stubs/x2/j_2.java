// Stand-in for an obfuscated androidx.transition internal (package x2, a transition; not the real library): it tells
// its listeners (f_2) of its events through a notification (g_2), which is given the listener, the transition and
// whether it runs reversed.
package x2;

import java.util.ArrayList;
import java.util.List;

public class j_2 {
    public interface f_2 {
        void f();
    }

    public interface g_2 {
        void b(f_2 listener, j_2 source, boolean reversed);
    }

    public final List<f_2> listeners = new ArrayList<>();

    /** Tells every listener through the notification. */
    public void notify(g_2 notification, boolean reversed) {
        for (f_2 listener : new ArrayList<>(listeners)) {
            notification.b(listener, this, reversed);
        }
    }
}
