/*
 * Builds the onCreate debug line for MainActivity only when invoke runs, so it shows the
 * activity's binding as it is at that moment rather than at construction.
 */
package app.mainui;

import kotlin.jvm.functions.Function0;

import android.os.Bundle;

import selnevia.instagram.video.downloader.photo.main.MainActivity;

public final class OnCreateLogMessage implements Function0 {
    public final MainActivity activity;
    public final Bundle savedState;

    public OnCreateLogMessage(MainActivity mainActivity, Bundle bundle) {
        this.activity = mainActivity;
        this.savedState = bundle;
    }

    @Override
    public final Object invoke() {
        MainActivity activity = this.activity;
        Bundle bundle = this.savedState;
        // A null savedState prints as the text null, which is what a first creation with no
        // restored state produces.
        return "MainT:: onCreate: binding: " + activity.binding + ", savedInstanceState: " + bundle;
    }
}
