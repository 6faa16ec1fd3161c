// Stand-in for Verve HyBid (net.pubnative, not the real SDK): a container with a close button.
package net.pubnative.lite.sdk.views;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class CloseableContainer extends FrameLayout {
    public interface OnCloseListener {
        void onClose();
    }

    private OnCloseListener onCloseListener;

    public CloseableContainer(@NonNull Context context) {
        super(context);
    }

    public void setOnCloseListener(@Nullable OnCloseListener listener) { this.onCloseListener = listener; }

    /** The close button was tapped. */
    public void close() {
        if (onCloseListener != null) onCloseListener.onClose();
    }

    /** The close button's click: closes the container. */
    public static void a(CloseableContainer container, View view) {
        container.close();
    }
}
