/*
 * Gives the activity_personal screen typed access to its clTop header, history views, tabLayout
 * with vpPage, and llBottom row, plus the included download toast. The constructor first hands the
 * pager and the firstLayout/fifthText pair to MainContentBaseBinding. It then looks up its own
 * fields, binds the toast, tags the root and requests a rebind. No expressions are bound, so
 * rebinding changes nothing. inflate goes through DataBindingUtil, while bind calls the
 * constructor directly.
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
 * Binding of layout activity_personal: the views its screen reads, found by id. No expressions are bound.
 */
public class ActivityPersonalBinding extends app.binding.MainContentBaseBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clTop;
    @NonNull
    public final android.widget.ImageView ivBack;
    @NonNull
    public final android.widget.TextView tvAdd;
    @NonNull
    public final android.widget.ImageView ivHistoryDownloads;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clHistoryRed;
    @NonNull
    public final android.widget.LinearLayout llHistoryRedNum;
    @NonNull
    public final android.widget.TextView tvHistoryRedNum;
    @NonNull
    public final android.view.View viewHistoryRed;
    @NonNull
    public final com.google.android.material.tabs.TabLayout tabLayout;
    @NonNull
    public final androidx.viewpager2.widget.ViewPager2 vpPage;
    @NonNull
    public final android.widget.LinearLayout llBottom;
    @NonNull
    public final android.widget.TextView tvRewardCount;
    @NonNull
    public final android.widget.TextView tvCancel;
    @NonNull
    public final android.widget.TextView tvDownload;

    /** The included download-complete toast (layout view_download_complete_toast). */
    @NonNull
    public final app.binding.BaseViewBinding downloadToast;

    /**
     * Java needs the super call first, so the base's three views are read from root inline before
     * any field exists. The pager is then looked up again for vpPage, so both hold the same view.
     */
    public ActivityPersonalBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The pager of the base is vpPage; firstLayout/fifthText are the batch progress row.
        super(bindingComponent, root, 0, root.findViewById(R.id.vpPage), root.findViewById(R.id.firstLayout),
                root.findViewById(R.id.fifthText));
        this.clTop = root.findViewById(R.id.clTop);
        this.ivBack = root.findViewById(R.id.ivBack);
        this.tvAdd = root.findViewById(R.id.tvAdd);
        this.ivHistoryDownloads = root.findViewById(R.id.ivHistoryDownloads);
        this.clHistoryRed = root.findViewById(R.id.clHistoryRed);
        this.llHistoryRedNum = root.findViewById(R.id.llHistoryRedNum);
        this.tvHistoryRedNum = root.findViewById(R.id.tvHistoryRedNum);
        this.viewHistoryRed = root.findViewById(R.id.viewHistoryRed);
        this.tabLayout = root.findViewById(R.id.tabLayout);
        this.vpPage = root.findViewById(R.id.vpPage);
        this.llBottom = root.findViewById(R.id.llBottom);
        this.tvRewardCount = root.findViewById(R.id.tvRewardCount);
        this.tvCancel = root.findViewById(R.id.tvCancel);
        this.tvDownload = root.findViewById(R.id.tvDownload);
        // Binds the included toast's root through DataBindingUtil with this binding's component,
        // so the toast gets its own binding object rather than loose views.
        this.downloadToast = DataBindingUtil.bind(root.findViewById(R.id.downloadToast), bindingComponent);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Posts a rebind, but executeBindings is empty and onFieldChange watches nothing, so the
        // pass has no effect on the views.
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
    public static ActivityPersonalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPersonalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_personal, parent, attachToParent);
    }

    @NonNull
    public static ActivityPersonalBinding bind(@NonNull View view) {
        // Wraps an activity_personal root that is already inflated, using the default component.
        // The fields, the toast's binding included, come from whatever ids that root carries.
        return new ActivityPersonalBinding(DataBindingUtil.getDefaultComponent(), view);
    }
}
