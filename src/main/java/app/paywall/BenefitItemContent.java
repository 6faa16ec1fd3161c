package app.paywall;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function4;

/** The lazy list item content of the benefits: the benefit row of the string resource at the index. */
public final class BenefitItemContent implements Function4<LazyItemScope, Integer, Composer, Integer, Unit> {
    public final List items;

    public BenefitItemContent(List items) {
        this.items = items;
    }

    @Override
    public Unit invoke(LazyItemScope scope, Integer index, Composer composer, Integer changed) {
        PurchaseScreenKt.BenefitItem(((Number) items.get(index)).intValue(), composer, 0);
        return Unit.INSTANCE;
    }
}
