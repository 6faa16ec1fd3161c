// Stand-in for the Smaato SDK (not the real SDK): resizes a rich media ad: its container (d) and listener (e).
package com.smaato.sdk.richmedia.widget;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public class ResizeManager {
    public ResizableContainer d;
    public Listener e;

    /** Hears the resize steps. */
    public interface Listener {
        void onResized(View closeButton);

        void onCloseClicked(View closeButton);
    }

    /** The resized ad's container, with its close button. */
    public static class ResizableContainer extends FrameLayout {
        private final View closeButton;

        public ResizableContainer(Context context) {
            super(context);
            closeButton = new View(context);
            addView(closeButton);
        }

        public View getCloseButton() { return closeButton; }
    }
}
