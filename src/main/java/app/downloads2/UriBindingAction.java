/*
 * Records a uri text in the fragment binding's view state, then asks RingtoneWallpaperHelper to
 * set it as the ringtone using the activity and the fragment's rewardLauncher.
 */
package app.downloads2;

import android.net.Uri;

import androidx.fragment.app.FragmentActivity;

import app.binding.ScrollListBinding;

import viewmodel.ViewState;

import app.util.RingtoneWallpaperHelper;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

public final class UriBindingAction implements Function0 {
    /**
     * Despite its name, this holds the DownloadListFragment.
     */
    public final DownloadListFragment viewModel;
    public final String uriText;
    public final FragmentActivity activity;

    public UriBindingAction(FragmentActivity fragmentActivity, DownloadListFragment downloadListFragment, String str) {
        this.viewModel = downloadListFragment;
        this.uriText = str;
        this.activity = fragmentActivity;
    }

    @Override
    public final Object invoke() {
        DownloadListFragment downloadListFragment = this.viewModel;
        ScrollListBinding binding = downloadListFragment.binding;
        if (binding != null) {
            ViewState viewState = binding.viewState;
            if (viewState != null) {
                // The text is stored before the attempt so SettingsResultCallback can retry after
                // a write-settings grant. A null view state skips storing, which leaves that retry
                // with nothing to use.
                viewState.uriText = this.uriText;
            }
            // Uri.parse does not validate the text, so a malformed string still reaches the
            // helper.
            Uri parse = Uri.parse(this.uriText);
            Intrinsics.checkNotNullExpressionValue(parse, "parse(...)");
            RingtoneWallpaperHelper.setRingtoneFromUri(parse, this.activity, downloadListFragment.rewardLauncher);
            return Unit.INSTANCE;
        }
        // A null binding throws UninitializedPropertyAccessException before any ringtone attempt.
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
