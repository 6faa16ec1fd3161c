// Stand-in for an obfuscated library internal (package kd, library not identified; not the real library): the step
// of a_2 that ends a splash screen on its activity.
package kd;

import androidx.activity.ComponentActivity;

public class b_2 extends a_2 {
    public b_2(ComponentActivity activity) {
        super(activity);
    }
}
