/*
 * Wraps an inflated custom_native_layout view and hands its root to the caller; the binding holds
 * no other views.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import selnevia.instagram.video.downloader.photo.R;

/**
 * View binding of custom_native_layout (the default content of the native interstitial page).
 */
public final class CustomNativeLayoutBinding {
    @NonNull
    private final View root;

    private CustomNativeLayoutBinding(@NonNull View root) {
        this.root = root;
    }

    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static CustomNativeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no parent layout params, so whoever adds it to a container
        // sets its size there.
        return new CustomNativeLayoutBinding(inflater.inflate(R.layout.custom_native_layout, null, false));
    }
}
