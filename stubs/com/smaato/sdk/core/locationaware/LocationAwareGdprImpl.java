// Stand-in for the Smaato SDK (not the real SDK): decides whether a consent law applies by the user's country; the stand-in knows no country.
package com.smaato.sdk.core.locationaware;

public class LocationAwareGdprImpl {
    private boolean checked;

    /** Looks up the user's country. */
    public void checkConsentCountry() {
        checked = true;
    }

    public boolean isChecked() { return checked; }
}
