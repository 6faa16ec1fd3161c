/*
 * Captures an error code, message and details, and on accept delivers them unchanged to the given
 * BrowserModel.Callback through onGeneralError, so the error can be reported to whichever callback
 * is supplied later.
 */
package app.dispatch7;

import com.smaato.sdk.core.browser.BrowserModel;
import com.smaato.sdk.core.util.fi.Consumer;

public final class GeneralErrorConsumer implements Consumer {


    public final int errorCode;
    public final String message;
    public final String details;

    public GeneralErrorConsumer(int errorCode, String message, String details) {
        this.errorCode = errorCode;
        this.message = message;
        this.details = details;
    }

    @Override
    public final void accept(Object object) {
        ((BrowserModel.Callback)object).onGeneralError(errorCode, message, details);
    }
}
