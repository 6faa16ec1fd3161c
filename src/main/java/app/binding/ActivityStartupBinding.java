/*
 * Ties the views of activity_startup to typed fields with one findViewById each on the given root.
 * The binding keeps no dirty flags. invalidateAll only schedules a rebind, and that rebind does
 * nothing. The two inflate overloads go through DataBindingUtil, and bind wraps a view that has
 * already been inflated.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import selnevia.instagram.video.downloader.photo.R;

/**
 * Binding of layout activity_startup: the views its screen reads, found by id. No expressions are bound.
 */
public class ActivityStartupBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView ivIcon;
    @NonNull
    public final android.widget.TextView tvSubTitle;
    @NonNull
    public final android.widget.ProgressBar progressBar;
    @NonNull
    public final selnevia.instagram.video.downloader.photo.advert.view.StartUpAdView familyAdView;

    public ActivityStartupBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.ivIcon = root.findViewById(R.id.ivIcon);
        this.tvSubTitle = root.findViewById(R.id.tvSubTitle);
        this.progressBar = root.findViewById(R.id.progressBar);
        this.familyAdView = root.findViewById(R.id.familyAdView);
        // This registers the binding on the root so the library can map the view back to it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // There is no dirty state to set here. The call only schedules a rebind, and
        // executeBindings leaves that rebind empty.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // This always answers false, because nothing is bound that could become stale.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    @NonNull
    public static ActivityStartupBinding inflate(@NonNull LayoutInflater inflater) {
        // This inflates with no parent and without attaching, so the caller must add the root
        // itself, for example through setContentView.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityStartupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // DataBindingUtil.inflate returns its generic type, so no cast is written. The mapper
        // decides which binding class it builds for the layout.
        return DataBindingUtil.inflate(inflater, R.layout.activity_startup, parent, attachToParent);
    }

    @NonNull
    public static ActivityStartupBinding bind(@NonNull View view) {
        // bind uses the public constructor directly on an existing view, with the library's
        // default component.
        return new ActivityStartupBinding(DataBindingUtil.getDefaultComponent(), view);
    }
}
