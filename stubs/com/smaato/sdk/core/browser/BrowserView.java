// Stand-in for the Smaato SDK (not the real SDK): the view of the SDK's in-app browser; only the redirect the app calls.
package com.smaato.sdk.core.browser;

import android.content.Intent;

public interface BrowserView {
    /** Hands the link to the app that handles it. */
    void redirectToExternalApp(Intent intent);
}
