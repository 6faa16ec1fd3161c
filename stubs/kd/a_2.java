// Stand-in for an obfuscated library internal (package kd, library not identified; not the real library): a step
// that belongs to an activity (a).
package kd;

import androidx.activity.ComponentActivity;

public class a_2 {
    public final ComponentActivity a;

    public a_2(ComponentActivity activity) {
        this.a = activity;
    }
}
