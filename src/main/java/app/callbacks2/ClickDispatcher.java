/*
 * A single click listener class whose behaviour depends on kind. Kind 0 toggles a timeline item's
 * selection and redraws the adapter. Kind 1 passes the stored view, the stored listener and the
 * clicked view to ImageAdContentView.b. Any other kind logs a more-menu click tagged with the
 * layout's source and then opens the presenter's menu.
 */
package app.callbacks2;

import android.os.Bundle;
import android.view.View;

import com.smaato.sdk.core.mvvm.model.imagead.ImageAdContentView;

import selnevia.instagram.video.downloader.photo.zenroto.infolayout.MultiInfoLayout;

import app.core.EventTracker;
import app.core.EventTracker;
import app.preview.ZenroToPresenter;

public final class ClickDispatcher implements View.OnClickListener {

    public final int kind;
    public final Object source;
    public final Object target;

    public ClickDispatcher(int i, Object obj, Object obj2) {
        this.kind = i;
        this.source = obj;
        this.target = obj2;
    }

    @Override
    public final void onClick(View view) {
        Object obj = this.target;
        Object obj2 = this.source;
        switch (this.kind) {
            case 0:
                TimelineAdapter.ItemViewHolder itemViewHolder = (TimelineAdapter.ItemViewHolder) obj2;
                itemViewHolder.toggleSelection(null);
                ((TimelineAdapter) obj).notifyDataSetChanged();
                return;
            case 1:
                ImageAdContentView.b((ImageAdContentView) obj2, (View.OnClickListener) obj, view);
                return;
            default:
                int i = MultiInfoLayout.initialValue;
                Bundle bundle = new Bundle();
                // The event carries the layout's sourceTag under the key "type".
                bundle.putString("type", ((MultiInfoLayout) obj).sourceTag);
                kotlin.Unit unit = kotlin.Unit.INSTANCE;
                EventTracker.logEvent("mult_info_layout_more_click", bundle);
                ((ZenroToPresenter) obj2).showMoreMenu();
                return;
        }
    }
}
