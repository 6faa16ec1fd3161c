package layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import app.ordering.Mode;
import header.DateTimeSource;

/** A pull-to-refresh layout, as its header and footer are told of its state. */
public interface RefreshLayout extends DateTimeSource {

    /** The layout params of a header or footer inside the layout. */
    class LayoutParams extends ViewGroup.MarginLayoutParams {
        /** How the header or footer moves while pulled; null lets it decide. */
        public Mode spinnerStyle;
        /** Extra space kept beside the header or footer, in px. */
        public int margin;

        public LayoutParams(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }
    }
}
