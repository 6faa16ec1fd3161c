/*
 * Boolean callback bound to a MainActivity. Type 0 shows or hides the premium ad views of the home
 * fragment the activity finds, and every other type opens the account lock dialog without using
 * the value.
 */
package app.mainui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import android.view.View;

import app.challenge.AccountLockDialog;
import app.home.nav.HomeFragment;
import selnevia.instagram.video.downloader.photo.main.MainActivity;
import kotlin.jvm.internal.Intrinsics;

public final class PremiumAdVisibilityAction implements Function1 {
    public final int type;
    public final MainActivity activity;

    public PremiumAdVisibilityAction(MainActivity mainActivity, int i) {
        this.type = i;
        this.activity = mainActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        MainActivity activity = this.activity;
        int i = this.type;
        // The cast runs before the switch, so both types need a Boolean or null argument; only
        // type 0 unboxes it, and there a null throws.
        final Boolean bool = (Boolean) obj;
        switch (i) {
            case 0:
                boolean booleanValue = bool.booleanValue();
                HomeFragment findTargetFragment = activity.findTargetFragment();
                // When findTargetFragment returns null the value is dropped and no view is
                // touched.
                if (findTargetFragment != null) {
                    View basicBanner = findTargetFragment.getBinding().vPremiumAd;
                    Intrinsics.checkNotNullExpressionValue(basicBanner, "vPremiumAd");
                    // booleanValue ^ true is the negation, so true hides the view with GONE (8)
                    // and false shows it with VISIBLE (0); for example true gives 8. The same
                    // value is applied to all four views below.
                    basicBanner.setVisibility(booleanValue ^ true ? 0 : 8);
                    View basicBanner2 = findTargetFragment.getBinding().vPremiumAdEmpty;
                    Intrinsics.checkNotNullExpressionValue(basicBanner2, "vPremiumAdEmpty");
                    basicBanner2.setVisibility(booleanValue ^ true ? 0 : 8);
                    View frameLayout = findTargetFragment.getBinding().scaleFrameLayoutEmpty;
                    Intrinsics.checkNotNullExpressionValue(frameLayout, "scaleFrameLayoutEmpty");
                    frameLayout.setVisibility(booleanValue ^ true ? 0 : 8);
                    View frameLayout2 = findTargetFragment.getBinding().scaleFrameLayout;
                    Intrinsics.checkNotNullExpressionValue(frameLayout2, "scaleFrameLayout");
                    frameLayout2.setVisibility(booleanValue ^ true ? 0 : 8);
                }
                return Unit.INSTANCE;
            default:
                // Any type other than 0 opens the account lock dialog for the activity through
                // AccountLockDialog.Launcher.
                AccountLockDialog.Launcher.show(activity);
                return Unit.INSTANCE;
        }
    }
}
