package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import selnevia.instagram.video.downloader.photo.R;
import viewmodel2.StringLiveDataViewModel;

/**
 * Binding of layout web_view (the privacy web page screen). The views are looked up by id in the inflated root, so the binder
 * mapper builds it with (DataBindingComponent, View).
 */
public class WebViewBinding extends ViewDataBinding {
    @NonNull
    public final WebView webView;
    @NonNull
    public final ImageView actionView;

    /** The screen's view model; set by the activity after inflation. */
    @Nullable
    public StringLiveDataViewModel viewModel;

    public WebViewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.webView = root.findViewById(R.id.webView);
        this.actionView = root.findViewById(R.id.actionView);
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
