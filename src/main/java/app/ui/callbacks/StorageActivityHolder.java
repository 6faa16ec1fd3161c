package app.ui.callbacks;

import android.app.Activity;

/**
 * Hands the storage permission helper the activity it works for (the activity itself, which
 * builds the helper as a field).
 */
public interface StorageActivityHolder {
    Activity getActivity();
}
