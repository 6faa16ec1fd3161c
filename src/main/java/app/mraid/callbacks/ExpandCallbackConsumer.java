/*
 * Runs when the ad content view is available, in a fixed order: first it applies the stored
 * orientation properties through the presenter's orientation manager, using the view's context,
 * then it hands the presenter's expandCallback to Objects.onNotNull with an a_2 built from the
 * callback and the expand URL.
 */
package app.mraid.callbacks;

import android.content.Context;

import com.smaato.sdk.banner.view.a_2;
import com.smaato.sdk.core.util.Objects;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.richmedia.mraid.dataprovider.MraidOrientationProperties;
import com.smaato.sdk.richmedia.mraid.presenter.MraidPresenterImpl$a;
import com.smaato.sdk.richmedia.widget.RichMediaAdContentView;

public final class ExpandCallbackConsumer implements Consumer {
    public final MraidPresenterImpl$a callback;
    public final String expandUrl;
    public final MraidOrientationProperties properties;

    public ExpandCallbackConsumer(MraidPresenterImpl$a callback, MraidOrientationProperties properties, String expandUrl) {
        this.callback = callback;
        this.properties = properties;
        this.expandUrl = expandUrl;
    }

    @Override
    public final void accept(Object richMediaAdContentView) {
        final RichMediaAdContentView contentView = (RichMediaAdContentView)richMediaAdContentView;
        final Context context = contentView.getContext();
        // The orientation is applied before the expand callback is handed over, so that step sees
        // the new orientation.
        this.callback.this$0.orientationManager.applyOrientationProperties(context, this.properties);
        // The expand callback is read at accept time, not at construction.
        Objects.onNotNull(this.callback.this$0.expandCallback, new a_2(1, this.callback, this.expandUrl));
    }
}
