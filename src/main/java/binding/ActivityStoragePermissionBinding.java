package binding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.privacy.consent.ConsentViewModel;
import selnevia.instagram.video.downloader.photo.R;

/**
 * Binding of layout activity_storage_permission (the storage permission screen). The views are looked up by id in the inflated root, so the binder
 * mapper builds it with (DataBindingComponent, View).
 */
public class ActivityStoragePermissionBinding extends ViewDataBinding {
    @NonNull
    public final TextView descriptionText;
    @NonNull
    public final TextView consentText;
    @NonNull
    public final TextView linkText;
    @NonNull
    public final TextView cancelButton;
    @NonNull
    public final TextView allowButton;

    /** The screen's view model; set by the activity after inflation. */
    @Nullable
    public ConsentViewModel viewModel;

    public ActivityStoragePermissionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.descriptionText = root.findViewById(R.id.descriptionText);
        this.consentText = root.findViewById(R.id.consentText);
        this.linkText = root.findViewById(R.id.linkText);
        this.cancelButton = root.findViewById(R.id.cancelButton);
        this.allowButton = root.findViewById(R.id.allowButton);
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
