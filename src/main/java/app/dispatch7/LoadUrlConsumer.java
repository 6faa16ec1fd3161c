/*
 * Combines two captured values with the incoming argument according to an action code. Action 0
 * completes the redirect started by BuilderSetterConsumer action 0: it logs the target, stores the
 * URL on the browser model and loads it. Action 2 packs two rectangles into ResizeParams and hands
 * them to the incoming consumer. The other actions forward all three values to static helpers.
 */
package app.dispatch7;

import android.graphics.Rect;

import com.smaato.sdk.banner.viewmodel.BannerViewModel;
import com.smaato.sdk.banner.widget.BannerError;
import com.smaato.sdk.banner.widget.BannerView;
import com.smaato.sdk.core.browser.BrowserModel;
import com.smaato.sdk.core.browser.BrowserView;
import com.smaato.sdk.core.browser.a_2;
import com.smaato.sdk.core.browser.a_2$a;
import com.smaato.sdk.core.log.LogDomain;
import com.smaato.sdk.core.util.Objects;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.richmedia.mraid.presenter.ResizeParams;
import com.smaato.sdk.video.vast.widget.element.VastElementException;
import com.smaato.sdk.video.vast.widget.element.VastElementPresenter;
import com.smaato.sdk.video.vast.widget.element.VastElementPresenterImpl;

public final class LoadUrlConsumer implements Consumer {


    public final int action;

    public final Object obj1;
    public final Object obj2;

    public LoadUrlConsumer(int action, Object obj1, Object obj2) {
        this.action = action;
        this.obj1 = obj1;
        this.obj2 = obj2;
    }

    @Override
    public final void accept(Object object) {
        switch (action) {
            case 0: {
                BrowserView browserView = (BrowserView)object;
                a_2 browser = ((a_2$a)obj1).this$0;
                String url = (String)obj2;
                browser.a.debug(LogDomain.BROWSER, "Redirecting to other url: %s", new Object[]{url});
                // Stores the new URL in the browser model and loads it into its web view
                BrowserModel browserModel = browser.b;
                // The null check comes before the assignment, so a null URL throws here and leaves
                // the stored URL unchanged. Field g is the same one ActionDispatchConsumer action
                // 2 reads when copying the link.
                Objects.requireNonNull(url, "Parameter url cannot be null for BrowserModel::load");
                browserModel.g = url;
                // loadUrl runs only after g is updated. If field e is null, requireNonNull throws,
                // but g already holds the new URL.
                Objects.requireNonNull(browserModel.e).loadUrl(url);
                break;
            }

            case 1: {
                BannerViewModel.i((BannerViewModel)obj1, (BannerError)obj2, (BannerView)object);
                break;
            }

            case 2: {
                ((Consumer)object).accept(new ResizeParams((Rect)obj1, (Rect)obj2));
                break;
            }

            default: {
                VastElementPresenter.Listener listener = (VastElementPresenter.Listener)object;
                VastElementPresenterImpl.a((VastElementPresenterImpl)obj1, (VastElementException)obj2, listener);
            }

        }
    }
}
