/*
 * Dispatches LiveData updates by kind: kind 0 rechecks a FamilyCustomImage's visibility, kind 1
 * republishes a user account through the view model's live result, and any other kind tells every
 * bound feed holder that a setting changed. The target must match the kind, or the cast throws.
 */
package app.ui.observers;

import app.task.PersonalViewModel;
import account.db.UserAccount;
import app.adapter2.FeedAdapter;
import app.ui.callbacks2.RecommendPostView;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.Observer;

import com.synerix.android.downloader.familyad.custom.FamilyCustomImage;

public final class ImageObserver implements Observer {
    public final int kind;
    public final Object target;

    public ImageObserver(Object obj, int i) {
        super();
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onChanged(Object obj) {
        int i = this.kind;
        Object obj2 = this.target;
        switch (i) {
            case 0:
                ((Boolean) obj).getClass();
                FamilyCustomImage familyCustomImage = (FamilyCustomImage) obj2;
                int i2 = FamilyCustomImage.DEFAULT_INT;
                Intrinsics.checkNotNullParameter(familyCustomImage, "this$0");
                // The observed boolean is not used; the remove listener fires only when showAd is
                // true, updateVisibility returns false and a listener exists.
                boolean z12 = FamilyCustomImage.updateVisibility(familyCustomImage, familyCustomImage.showAd);
                if (familyCustomImage.showAd && !z12) {
                    Function0<Unit> function0 = familyCustomImage.removeListener;
                    if (function0 != null) {
                        function0.invoke();
                        return;
                    }
                    return;
                }
                return;
            case 1:
                // The account, including null, is forwarded unchanged as the new value.
                UserAccount userAccount = (UserAccount) obj;
                ((PersonalViewModel) obj2).getLiveResult().setValue(userAccount);
                return;
            default:
                UserAccount userAccount2 = (UserAccount) obj;
                // The account value is ignored; with no adapter nothing happens, and otherwise
                // each bound holder gets onSettingChanged(false).
                FeedAdapter feedAdapter = ((RecommendPostView) obj2).getRecommendAdapter();
                if (feedAdapter != null) {
                    for (FeedAdapter.FeedViewHolder onSettingChanged : feedAdapter.getBoundHolders()) {
                        int i3 = onSettingChanged.getItemViewType();
                        onSettingChanged.onSettingChanged(false);
                    }
                    return;
                }
                return;
        }
    }
}
