/*
 * Long-click listener with two bodies chosen by kind: kind 0 passes the press to a media view
 * holder's notifySelected, and any other kind hands the activity and view to
 * SmaatoSdkBrowserActivity.a. Either way the boolean returned tells Android whether the press was
 * consumed.
 */
package app.callbacks2;

import android.view.View;

import com.smaato.sdk.core.browser.SmaatoSdkBrowserActivity;

public final class LongClickAdapter implements View.OnLongClickListener {
    // Selects which body onLongClick() runs.
    public final int kind;
    public final Object target;

    public LongClickAdapter(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final boolean onLongClick(View view) {
        switch (this.kind) {
            case 0: {
                return ((MediaGridAdapter.MediaViewHolder) this.target).notifySelected();
            }
            default: {
                return SmaatoSdkBrowserActivity.a((SmaatoSdkBrowserActivity) this.target, view);
            }
        }
    }
}
