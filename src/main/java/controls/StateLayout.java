package controls;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

/**
 * A layout that shows one state view over its content (loading, empty, error); reset goes back to the content.
 */
public class StateLayout extends FrameLayout {
    private View stateView;

    public StateLayout(Context context) {
        super(context);
    }

    /** Shows view over the content in place of the one shown before. */
    public void showState(View view) {
        reset();
        stateView = view;
        addView(view);
    }

    /** Removes the state view, so the content shows again. */
    public void reset() {
        if (stateView != null) {
            removeView(stateView);
            stateView = null;
        }
    }
}
