// Stand-in for the Smaato SDK (not the real SDK): a rich media ad view with a close button that tells its listener when clicked.
package com.smaato.sdk.richmedia.widget;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public class ClosableView extends FrameLayout {
    private OnCloseClickListener onCloseClickListener;

    /** Hears the close button. */
    public interface OnCloseClickListener {
        void onCloseClick();
    }

    public ClosableView(Context context) {
        super(context);
    }

    public void setOnCloseClickListener(OnCloseClickListener listener) {
        this.onCloseClickListener = listener;
    }

    /** The close button of {@code view} was clicked: tells its listener, if any. */
    public static void a(ClosableView view, View closeButton) {
        OnCloseClickListener listener = view.onCloseClickListener;
        if (listener != null) {
            listener.onCloseClick();
        }
    }
}
