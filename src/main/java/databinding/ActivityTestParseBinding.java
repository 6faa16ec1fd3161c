/*
 * Gives the activity_test_parse screen typed access to its three buttons (start, pause, clear) and
 * seven text views: status, total, success, failed, cached, fail rate and average time. The
 * binding holds no variables and binds no expressions, so any value shown is set on these views
 * directly. inflate goes through DataBindingUtil, while bind calls the constructor on an existing
 * root.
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
 * Binding of layout activity_test_parse: the views its screen reads, found by id. No expressions are bound.
 */
public class ActivityTestParseBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.Button btnStart;
    @NonNull
    public final android.widget.Button btnPause;
    @NonNull
    public final android.widget.Button btnClear;
    @NonNull
    public final android.widget.TextView tvStatus;
    @NonNull
    public final android.widget.TextView tvTotal;
    @NonNull
    public final android.widget.TextView tvSuccess;
    @NonNull
    public final android.widget.TextView tvFailed;
    @NonNull
    public final android.widget.TextView tvCached;
    @NonNull
    public final android.widget.TextView tvFailRate;
    @NonNull
    public final android.widget.TextView tvAvgTime;

    public ActivityTestParseBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observed fields: no variables exist, so onFieldChange returns false for every
        // change.
        super(bindingComponent, root, 0);
        this.btnStart = root.findViewById(R.id.btnStart);
        this.btnPause = root.findViewById(R.id.btnPause);
        this.btnClear = root.findViewById(R.id.btnClear);
        this.tvStatus = root.findViewById(R.id.tvStatus);
        this.tvTotal = root.findViewById(R.id.tvTotal);
        this.tvSuccess = root.findViewById(R.id.tvSuccess);
        this.tvFailed = root.findViewById(R.id.tvFailed);
        this.tvCached = root.findViewById(R.id.tvCached);
        this.tvFailRate = root.findViewById(R.id.tvFailRate);
        this.tvAvgTime = root.findViewById(R.id.tvAvgTime);
        // Tags the root with this binding, so a later lookup from the view returns this object.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Schedules a pass through the empty executeBindings, which leaves the counters as the
        // screen last set them.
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
    public static ActivityTestParseBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent and no attach: the caller places the returned root itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTestParseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_test_parse, parent, attachToParent);
    }

    @NonNull
    public static ActivityTestParseBinding bind(@NonNull View view) {
        // Builds a new object on each call, so binding the same root twice yields two separate
        // bindings.
        return new ActivityTestParseBinding(DataBindingUtil.getDefaultComponent(), view);
    }
}
