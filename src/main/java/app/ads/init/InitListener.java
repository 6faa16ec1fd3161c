/*
 * Runs the stored ExpireAdsAction once the Mobile Ads SDK reports that initialization is complete.
 * The status is only checked for null, which throws, and is otherwise ignored.
 */
package app.ads.init;

import adplatform.impl.ExpireAdsAction;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class InitListener implements OnInitializationCompleteListener {
    public final ExpireAdsAction callback;

    public InitListener(ExpireAdsAction callback) {
        this.callback = callback;
    }

    @Override
    public final void onInitializationComplete(InitializationStatus status) {
        ExpireAdsAction action = callback;
        Intrinsics.checkNotNullParameter(status, "it");
        action.invoke();
    }
}
