// Stand-in for the User Messaging Platform (UMP consent, not the real SDK): a consent form. None is ever needed here; showing one closes it at once.
package com.google.android.ump;

import android.app.Activity;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface ConsentForm {
    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(@Nullable FormError formError);
    }

    void show(@NonNull Activity activity, @NonNull OnConsentFormDismissedListener listener);
}
