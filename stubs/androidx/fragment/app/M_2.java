// Stand-in for an obfuscated androidx.fragment internal (a special effects controller; not the real library, whose
// jar has no class of this name): c_2 is one fragment operation: its fragment (c), the state its view ends in (a),
// and c(effect), told that an effect of it has completed.
package androidx.fragment.app;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class M_2 {
    /** The state a fragment's view is put in. */
    public enum d_2 {
        REMOVED, VISIBLE, GONE, INVISIBLE;

        /** Puts view in this state inside container. */
        public void a(View view, ViewGroup container) {
            switch (this) {
                case REMOVED:
                    if (view.getParent() == container) {
                        container.removeView(view);
                    }
                    break;
                case VISIBLE:
                    if (view.getParent() == null) {
                        container.addView(view);
                    }
                    view.setVisibility(View.VISIBLE);
                    break;
                case GONE:
                    view.setVisibility(View.GONE);
                    break;
                default:
                    view.setVisibility(View.INVISIBLE);
                    break;
            }
        }
    }

    public static class c_2 {
        public final d_2 a;
        public final Fragment c;
        /** The effects of this operation that have completed, in order. */
        public final List<Object> completed = new ArrayList<>();

        public c_2(d_2 finalState, Fragment fragment) {
            this.a = finalState;
            this.c = fragment;
        }

        public void c(Object effect) {
            completed.add(effect);
        }
    }
}
