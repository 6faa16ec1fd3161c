// Stand-in for the Smaato SDK (not the real SDK): the in-app browser activity; keeps the presenter it is given.
package com.smaato.sdk.core.browser;

import android.app.Activity;
import android.view.View;

public class SmaatoSdkBrowserActivity extends Activity {
    private a_2 presenter;

    public static void h(SmaatoSdkBrowserActivity activity, a_2 presenter) {
        activity.presenter = presenter;
    }

    public a_2 getPresenter() { return presenter; }

    private int longClicks;

    /** A long press in the browser: taken (true) and counted. */
    public static boolean a(SmaatoSdkBrowserActivity activity, View view) {
        activity.longClicks++;
        return true;
    }

    /** The presenter's page becomes url: it is shown in the model's web view, when there is one. */
    public static void g(String url, a_2 presenter) {
        presenter.b.g = url;
        if (presenter.b.e != null) {
            presenter.b.e.loadUrl(url);
        }
    }

    /** Turns a browser control on or off. */
    public static void d(View view, boolean enabled) {
        view.setEnabled(enabled);
    }

    /** Shows or hides a browser control. */
    public static void f(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public int getLongClicks() { return longClicks; }
}
