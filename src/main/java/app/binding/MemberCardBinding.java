/*
 * Ties the views of item_member_card to typed fields with one findViewById each on the given root.
 * It binds no expression and keeps no dirty flags. invalidateAll only schedules a rebind, and that
 * rebind does nothing. There are three ways in: inflate with no parent, inflate with a parent
 * through DataBindingUtil, or bind over a view that has already been inflated.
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
 * Binding of layout item_member_card: the views its screen reads, found by id. No expressions are bound.
 */
public class MemberCardBinding extends ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clHeadContent;
    @NonNull
    public final android.widget.ImageView ivAvatar;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clNoLogin;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clLoggedIn;
    @NonNull
    public final android.widget.TextView tvUsername;
    @NonNull
    public final android.widget.ImageView ivLogout;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clPremium;
    @NonNull
    public final android.widget.ImageView ivPremiumIcon;
    @NonNull
    public final android.widget.TextView tvPremiumTitle;
    @NonNull
    public final android.widget.TextView tvPremiumExpiry;

    /**
     * bind also calls this public constructor, so it must work on any root that contains these
     * ids.
     */
    public MemberCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Each lookup searches the tree under root, so the ids only need to be unique within this
        // layout.
        this.clHeadContent = root.findViewById(R.id.clHeadContent);
        this.ivAvatar = root.findViewById(R.id.ivAvatar);
        this.clNoLogin = root.findViewById(R.id.clNoLogin);
        this.clLoggedIn = root.findViewById(R.id.clLoggedIn);
        this.tvUsername = root.findViewById(R.id.tvUsername);
        this.ivLogout = root.findViewById(R.id.ivLogout);
        this.clPremium = root.findViewById(R.id.clPremium);
        this.ivPremiumIcon = root.findViewById(R.id.ivPremiumIcon);
        this.tvPremiumTitle = root.findViewById(R.id.tvPremiumTitle);
        this.tvPremiumExpiry = root.findViewById(R.id.tvPremiumExpiry);
        // This registers the binding on the root so the library can find it again from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // There is no flag to set here. The rebind it schedules runs the empty executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // This always answers false, because no bound value can become stale.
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
    public static MemberCardBinding inflate(@NonNull LayoutInflater inflater) {
        // This passes a null parent and does not attach, leaving the caller to add the root to a
        // parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MemberCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The mapper chooses the binding class for R.layout.item_member_card. The generic return
        // type avoids a cast.
        return DataBindingUtil.inflate(inflater, R.layout.item_member_card, parent, attachToParent);
    }

    @NonNull
    public static MemberCardBinding bind(@NonNull View view) {
        // This wraps an existing view with the library's default component, without inflating
        // anything.
        return new MemberCardBinding(DataBindingUtil.getDefaultComponent(), view);
    }
}
