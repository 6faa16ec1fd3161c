/*
 * Gives BannerPurchaseView typed access to the banner's background and bgView, the title, the
 * clVipGuideInfo and clLimitVipGuideInfo groups, the price, discount, original-price and time
 * texts, and a CountDownView. Unlike the bindings built through DataBindingUtil, inflate here
 * inflates banner_purchase itself and calls the constructor without a component, so creation does
 * not depend on the data-binding mapper. There is no bind method. The constructor only looks views
 * up, tags the root and requests a rebind that binds nothing.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import selnevia.instagram.video.downloader.photo.R;
import selnevia.instagram.video.downloader.photo.purchase.ui.CountDownView;

/**
 * Binding of layout banner_purchase (BannerPurchaseView): the views the banner reads, found by id. No expressions
 * are bound.
 */
public class BannerPurchaseBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivBackground;
    @NonNull
    public final View bgView;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final ConstraintLayout clVipGuideInfo;
    @NonNull
    public final TextView tvPriceDetail;
    @NonNull
    public final ConstraintLayout clLimitVipGuideInfo;
    @NonNull
    public final TextView tvDiscount;
    @NonNull
    public final TextView tvOriginalPrice;
    @NonNull
    public final TextView tvTime;
    @NonNull
    public final CountDownView countDownView;

    public BannerPurchaseBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observed fields, so nothing here reacts to data changes.
        super(bindingComponent, root, 0);
        this.ivBackground = root.findViewById(R.id.ivBackground);
        this.bgView = root.findViewById(R.id.bgView);
        this.tvTitle = root.findViewById(R.id.tvTitle);
        this.clVipGuideInfo = root.findViewById(R.id.clVipGuideInfo);
        this.tvPriceDetail = root.findViewById(R.id.tvPriceDetail);
        this.clLimitVipGuideInfo = root.findViewById(R.id.clLimitVipGuideInfo);
        this.tvDiscount = root.findViewById(R.id.tvDiscount);
        this.tvOriginalPrice = root.findViewById(R.id.tvOriginalPrice);
        this.tvTime = root.findViewById(R.id.tvTime);
        this.countDownView = root.findViewById(R.id.countDownView);
        setRootTag(root);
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

    /** Inflates banner_purchase into [parent] (or on its own) and binds its views. */
    @NonNull
    public static BannerPurchaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attach set to false lets the root's layout params be built for
        // that parent, while the add is left to the next step.
        View view = inflater.inflate(R.layout.banner_purchase, parent, false);
        // A true attachToParent with a null parent is dropped, and the view comes back unattached.
        if (attachToParent && parent != null) {
            parent.addView(view);
        }
        // No DataBindingComponent is given, not even the default one.
        return new BannerPurchaseBinding(null, view);
    }
}
