package binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.viewmodel.AdFreeViewModel;
import selnevia.instagram.video.downloader.photo.R;

/**
 * Binding of layout activity_privacy_manage (the privacy manage screen). The views are looked up by id in the inflated root, so the binder
 * mapper builds it with (DataBindingComponent, View).
 */
public class ActivityPrivacyManageBinding extends ViewDataBinding {
    @NonNull
    public final ImageView backButton;
    @NonNull
    public final TextView defaultInfoView;
    @NonNull
    public final TextView defaultExtraView;
    @NonNull
    public final View optionalView;
    @NonNull
    public final TextView cookiePolicyView;
    @NonNull
    public final View adFreeView;

    /** The screen's view model; set by the activity after inflation. */
    @Nullable
    public AdFreeViewModel viewModel;

    public ActivityPrivacyManageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.backButton = root.findViewById(R.id.mIvBack);
        this.defaultInfoView = root.findViewById(R.id.defaultInfoView);
        this.defaultExtraView = root.findViewById(R.id.defaultExtraView);
        this.optionalView = root.findViewById(R.id.optionalView);
        this.cookiePolicyView = root.findViewById(R.id.mBtnCookiePolicy);
        this.adFreeView = root.findViewById(R.id.adFreeView);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
