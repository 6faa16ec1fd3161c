/*
 * Retries setting a ringtone after returning from an activity-result launch. It acts only if the
 * app can now write system settings, and it uses the uri text previously stored in the binding's
 * view state.
 */
package app.downloads2;

import android.content.Context;
import android.provider.Settings;

import androidx.activity.result.ActivityResult;

import app.binding.ScrollListBinding;

import app.result.ResultListener;

import viewmodel.ViewState;

import kotlin.jvm.internal.Intrinsics;

public final class SettingsResultCallback implements ResultListener {
    public final DownloadListFragment fragment;

    public SettingsResultCallback(DownloadListFragment downloadListFragment) {
        this.fragment = downloadListFragment;
    }

    @Override
    public final void onResult(Object obj) {
        // The ActivityResult is not inspected. Only the current permission state matters, so a
        // result code of cancel still proceeds if permission was granted.
        Intrinsics.checkNotNullParameter((ActivityResult) obj, "<unused var>");
        DownloadListFragment fragment = this.fragment;
        Context context = fragment.getContext();
        // With no context, because the fragment is detached, or without write permission, nothing
        // happens.
        if (context != null && Settings.System.canWrite(context)) {
            ScrollListBinding binding = fragment.binding;
            if (binding != null) {
                ViewState viewState = binding.viewState;
                if (viewState != null) {
                    String uriText = viewState.uriText;
                    // This is the value UriBindingAction stores before its first attempt. If the
                    // view state or text is null, no retry occurs.
                    if (uriText != null) {
                        fragment.setAsRingtone(uriText);
                    }
                }
            } else {
                // A null binding throws kotlin UninitializedPropertyAccessException. The throw
                // null that follows only satisfies the compiler.
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
    }
}
