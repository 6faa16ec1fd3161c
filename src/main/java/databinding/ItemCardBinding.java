/*
 * Binds the views of one item_recently_small card (thumbnail, mask, media type icon, progress
 * text, retry icon and missing-file hint) by id when the binding is built. Construction also tags
 * the root and requests a rebind. Since no expressions are bound, that rebind does nothing and no
 * change is ever pending. The static inflate and bind methods are the ways to get an instance.
 */
package databinding;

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
 * Binding of layout item_recently_small: the views its screen reads, found by id. No expressions are bound.
 */
public class ItemCardBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView ivThumbnail;
    @NonNull
    public final android.view.View mask;
    @NonNull
    public final android.widget.ImageView ivMediaType;
    @NonNull
    public final android.widget.TextView tvProgress;
    @NonNull
    public final android.widget.ImageView ivRetry;
    @NonNull
    public final android.widget.ImageView ivDownloadNoFound;
    /** The missing-file hint (ivDownloadNoFound), hidden before a download restarts. */
    @NonNull
    public final android.widget.ImageView hintView;

    public ItemCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 says the binding observes no fields.
        super(bindingComponent, root, 0);
        // Every id here must exist in item_recently_small; a missing one leaves its field null.
        this.ivThumbnail = root.findViewById(R.id.ivThumbnail);
        this.mask = root.findViewById(R.id.mask);
        this.ivMediaType = root.findViewById(R.id.ivMediaType);
        this.tvProgress = root.findViewById(R.id.tvProgress);
        this.ivRetry = root.findViewById(R.id.ivRetry);
        this.ivDownloadNoFound = root.findViewById(R.id.ivDownloadNoFound);
        // Both fields point to one view, so hiding or showing through either changes the same
        // icon.
        this.hintView = this.ivDownloadNoFound;
        // Lets DataBindingUtil.getBinding return this binding from the root view.
        setRootTag(root);
        // Requests a rebind; with no bound expressions it changes nothing.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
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
    public static ItemCardBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the card root is not attached and carries no parent layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The binding mapper creates the instance for this layout; the result is cast to
        // ItemCardBinding.
        return DataBindingUtil.inflate(inflater, R.layout.item_recently_small, parent, attachToParent);
    }

    @NonNull
    public static ItemCardBinding bind(@NonNull View view) {
        // Builds the binding over an existing card view with the default component.
        return new ItemCardBinding(DataBindingUtil.getDefaultComponent(), view);
    }
}
