/*
 * Restart callback for two composables selected by kind: 0 renders a FestivalDiscountDialog's
 * content, any other value draws a VipFeatureItem for a VipFeatureBean.
 */
package app.paywall;

import app.member.ui.MemberScreenKt;
import androidx.compose.runtime.Composer;
import selnevia.instagram.video.downloader.photo.member.model.VipFeatureBean;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class VipFeatureDispatch implements Function2 {
    public final int kind;
    public final Object target;
    public final int changed;

    /**
     * Parameter order differs from field order: the first int is the changed mask and the second
     * is kind. Example: (5, 1, bean) gives changed 5 and kind 1.
     */
    public VipFeatureDispatch(int i, int i2, Object obj) {
        this.kind = i2;
        this.target = obj;
        this.changed = i;
    }

    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (i) {
            case 0:
                // In this branch the flags are passed before the Composer, the reverse of the
                // VipFeatureItem call below.
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ((FestivalDiscountDialog) this.target).renderContent(flags, composer);
                break;
            default:
                int itemFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                MemberScreenKt.VipFeatureItem((VipFeatureBean) this.target, composer, itemFlags);
                break;
        }
        return Unit.INSTANCE;
    }
}
