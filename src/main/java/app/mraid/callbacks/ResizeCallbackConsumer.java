/*
 * Converts the default and maximum resize rectangles to pixels using the content view's context,
 * then hands the presenter's resizeCallback to Objects.onNotNull along with a LoadUrlConsumer that
 * carries both pixel rectangles.
 */
package app.mraid.callbacks;

import app.dispatch7.LoadUrlConsumer;

import android.content.Context;
import android.graphics.Rect;

import com.smaato.sdk.core.util.Objects;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.richmedia.mraid.presenter.MraidPresenterImpl$a;
import com.smaato.sdk.richmedia.util.RectUtils;
import com.smaato.sdk.richmedia.widget.RichMediaAdContentView;

public final class ResizeCallbackConsumer implements Consumer {
    public final MraidPresenterImpl$a callback;
    public final Rect defaultRect;
    public final Rect maxRect;

    public ResizeCallbackConsumer(MraidPresenterImpl$a callback, Rect defaultRect, Rect maxRect) {
        this.callback = callback;
        this.defaultRect = defaultRect;
        this.maxRect = maxRect;
    }

    @Override
    public final void accept(Object richMediaAdContentView) {
        final RichMediaAdContentView contentView = (RichMediaAdContentView)richMediaAdContentView;
        final Context context = contentView.getContext();
        // Both rectangles are converted at accept time with the view's own context, so the result
        // follows that context's display metrics.
        final Rect defaultRectPx = RectUtils.mapToPx(context, this.defaultRect);
        final Rect maxRectPx = RectUtils.mapToPx(context, this.maxRect);
        // The argument order is max first, then default, the reverse of the constructor.
        Objects.onNotNull(this.callback.this$0.resizeCallback, new LoadUrlConsumer(2, maxRectPx, defaultRectPx));
    }
}
