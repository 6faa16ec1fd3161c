// Stand-in for an obfuscated appcompat internal (a tooltip handler; not the real library, whose jar has no class of
// this name): c shows the anchor's tooltip text, a hides it.
package androidx.appcompat.widget;

import android.view.View;
import android.widget.Toast;

public class d0_2 {
    public final View anchor;
    public final CharSequence text;
    private Toast shown;

    public d0_2(View anchor, CharSequence text) {
        this.anchor = anchor;
        this.text = text;
    }

    /** Hides the tooltip if it is showing. */
    public void a() {
        if (shown != null) {
            shown.cancel();
            shown = null;
        }
    }

    /** Shows the tooltip; fromTouch picks the longer display time of a long press. */
    public void c(boolean fromTouch) {
        a();
        shown = Toast.makeText(anchor.getContext(), text, fromTouch ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
        shown.show();
    }
}
