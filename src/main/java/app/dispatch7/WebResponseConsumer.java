/*
 * Holds two captured values, and on accept either reports an HTTP error to a browser callback or
 * applies resize parameters to a rich media view. Action 0 selects the error report, and every
 * other action takes the resize path.
 */
package app.dispatch7;

import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;

import com.smaato.sdk.core.browser.BrowserModel;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.richmedia.mraid.presenter.ResizeParams;
import com.smaato.sdk.richmedia.widget.RichMediaAdContentView;
import com.smaato.sdk.richmedia.widget.RichMediaWebView;

public final class WebResponseConsumer implements Consumer {

    public final int action;

    public final Object obj1;
    public final Object obj2;

    public WebResponseConsumer(int action, Object obj1, Object obj2) {
        this.action = action;
        this.obj1 = obj1;
        this.obj2 = obj2;
    }

    @Override
    public final void accept(Object object) {
        switch (action) {
            case 0: {
                ((BrowserModel.Callback)object).onHttpError((WebResourceRequest)obj1, (WebResourceResponse)obj2);
                break;
            }

            default: {
                // The argument is the ResizeParams, and the captured content view and web view go
                // to the static helper alongside it.
                ResizeParams params = (ResizeParams)object;
                RichMediaAdContentView.b((RichMediaAdContentView)obj1, (RichMediaWebView)obj2, params);
            }
        }
    }
}
