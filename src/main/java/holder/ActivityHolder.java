package holder;

import android.app.Activity;

/**
 * Hands a helper the activity it works for (the activity itself, which builds the helper as a
 * field).
 */
public interface ActivityHolder {
    Activity getActivity();
}
