/*
 * Holds two captured objects and an action code, and on accept combines them with the incoming
 * value. Action 0 logs an Intent and asks the incoming BrowserView to redirect to an external app;
 * BuilderListenerConsumer action 0 creates it in that form. The other actions forward all three
 * values to static helpers. Any code other than 0, 1 or 2 reaches the verification-parser branch.
 */
package app.dispatch7;

import android.content.Intent;

import com.smaato.sdk.core.browser.BrowserView;
import com.smaato.sdk.core.browser.a_2$a;
import com.smaato.sdk.core.log.LogDomain;
import com.smaato.sdk.core.mvvm.viewmodel.SmaatoSdkViewModel;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.parser.ParseResult;
import com.smaato.sdk.video.vast.parser.VastBeaconParser;
import com.smaato.sdk.video.vast.parser.VerificationParser;

import java.util.ArrayList;
import java.util.List;

public final class CallbackConsumer implements Consumer {


    public final int action;

    /**
     * For action 0 this is the outer object whose this$0 supplies the logger. For the other
     * actions it is the first helper argument.
     */
    public final Object obj1;
    public final Object obj2;

    public CallbackConsumer(int action, Object obj1, Object obj2) {
        this.action = action;
        this.obj1 = obj1;
        this.obj2 = obj2;
    }

    @Override
    public final void accept(Object object) {
        switch (action) {
            case 0: {
                BrowserView browserView = (BrowserView)object;
                // The Intent comes from obj2 and the view arrives as the argument. The log line is
                // written before redirectToExternalApp, so it appears even if the redirect throws.
                Intent intent = (Intent)obj2;
                ((a_2$a)obj1).this$0.a.debug(
                        LogDomain.BROWSER,
                        "Redirecting to the external app: %s",
                        new Object[]{intent.toString()}
                );
                browserView.redirectToExternalApp(intent);
                break;
            }

            case 1: {
                SmaatoSdkViewModel.e((SmaatoSdkViewModel)obj1, (Consumer)obj2, (Boolean)object);
                break;
            }

            case 2: {
                VastBeaconParser.a((VastBeaconParser)obj1, (ArrayList)obj2, (Exception)object);
                break;
            }

            default: {
                VerificationParser.g((List)obj1, (List)obj2, (ParseResult)object);
            }

        }
    }
}
