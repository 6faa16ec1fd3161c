// Stand-in for an obfuscated androidx.fragment internal (the default special effects controller; not the real
// library, whose jar has no class of this name): g_2 is a transition effect over several operations (c, each an h_2
// holding its operation a), with its shared elements (n) and whether it is a pop (o).
package androidx.fragment.app;

import android.view.View;

import androidx.collection.ArrayMap;

import java.util.ArrayList;
import java.util.List;

public class b_2 {
    public static class h_2 {
        public final M_2.c_2 a;

        public h_2(M_2.c_2 operation) {
            this.a = operation;
        }
    }

    public static class g_2 {
        public final List<h_2> c = new ArrayList<>();
        public final ArrayMap<String, View> n = new ArrayMap<>();
        public boolean o;
    }
}
