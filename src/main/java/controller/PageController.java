package controller;

import android.app.Activity;
import android.os.Bundle;

/** Drives one page of an activity from the page's parameters. */
public final class PageController {
    public final Activity activity;
    public final Bundle params;

    public PageController(Activity activity, Bundle params) {
        this.activity = activity;
        this.params = params;
    }
}
