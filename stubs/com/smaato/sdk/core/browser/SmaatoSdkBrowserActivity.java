// Stand-in for the Smaato SDK (not the real SDK): the in-app browser activity; keeps the presenter it is given.
package com.smaato.sdk.core.browser;

import android.app.Activity;

public class SmaatoSdkBrowserActivity extends Activity {
    private a_2 presenter;

    public static void h(SmaatoSdkBrowserActivity activity, a_2 presenter) {
        activity.presenter = presenter;
    }

    public a_2 getPresenter() { return presenter; }
}
