/*
 * Builds a log message lazily, concatenating the string only when invoke runs. The kind fixed at
 * construction picks the format, and payload and details are cast to whatever types that format
 * needs.
 */
package app.parse;

import app.core.CountryUtils;
import ump.parse.ParseResult2;
import kotlin.jvm.functions.Function0;

import com.zalsabex.android.base.windowcontrol.WindowShowConfig;
import com.zalsabex.android.base.windowcontrol.WindowShowStatus;

public final class DeferredLogMessage implements Function0 {
    public final int kind;

    public final Object payload;
    public final boolean flag;
    public final Object details;

    public DeferredLogMessage(int kind, Object payload, Object details, boolean flag){
        this.kind = kind;
        this.payload = payload;
        this.flag = flag;
        this.details = details;
    }

    @Override
    public Object invoke() {
        String message;

        // Kind 0 formats a timeline parse result, and every other value falls to the window-show
        // country check.
        switch (this.kind){
            case 0:
                message = "parseLikeTimeline: postLink: " + (String) this.payload
                        + ", isSuccess: " + this.flag + ", data: " + ((ParseResult2) this.details);
                break;
            default:
                // A payload or details object that does not fit the chosen kind throws
                // ClassCastException here, and the SIM country is read at invoke time, not at
                // construction.
                message = ((WindowShowStatus) this.payload).getWindowType()
                        + " checkShowCountries:" + this.flag
                        + ",currentCountry:" + CountryUtils.getSimCountry()
                        + "|configCountries:" + ((WindowShowConfig) this.details).getShowCountries();
        }

        return message;
    }
}
