package app.binding;

import selnevia.instagram.video.downloader.photo.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.databinding.DataBindingComponent;

/**
 * Besides the search bar, this is the only binding here whose executeBindings() changes a view.
 */
public final class DetailPanelBinding extends DetailPanelBindingBase {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // view ids and their indexes in the bindings array
    static {
        // Entries start at slot 2, and slots 0 and 1 are not listed. Eighteen ids map to slots 2
        // to 19.
        sViewsWithIds.put(R.id.second_layout, 2);
        sViewsWithIds.put(R.id.header_text, 3);
        sViewsWithIds.put(R.id.image_icon, 4);
        sViewsWithIds.put(R.id.action_text_2, 5);
        sViewsWithIds.put(R.id.bottom_panel_2, 6);
        sViewsWithIds.put(R.id.detail_panel_view7, 7);
        sViewsWithIds.put(R.id.detail_panel_view8, 8);
        sViewsWithIds.put(R.id.title_view, 9);
        sViewsWithIds.put(R.id.arrow_view, 10);
        sViewsWithIds.put(R.id.detail_panel_view11, 11);
        sViewsWithIds.put(R.id.subtitle_view, 12);
        sViewsWithIds.put(R.id.detail_panel_view13, 13);
        sViewsWithIds.put(R.id.detail_text, 14);
        sViewsWithIds.put(R.id.detail_panel_view15, 15);
        sViewsWithIds.put(R.id.detail_panel_view16, 16);
        sViewsWithIds.put(R.id.footer_text, 17);
        sViewsWithIds.put(R.id.detail_panel_view18, 18);
        sViewsWithIds.put(R.id.detail_panel_view19, 19);
    }

    /**
     * The constructor's invalidateAll() sets it, so the first pass applies the radius.
     */
    public long mDirtyFlags;

    /**
     * Arguments map by position. imageView goes to iconView, btnOriginalUrl to headerText and
     * btnBottomOpenFile to footerText. iconAuthorGo goes to titleText, iconFileDetail to
     * subtitleText, iconFilePath to detailText, and the last argument to actionText.
     */
    public DetailPanelBinding(

            DataBindingComponent component,
            
            View root,
            AppCompatImageView imageView,
            RelativeLayout topLayout,
            RelativeLayout middleLayout,
            RelativeLayout bottomLayout,
            AppCompatTextView btnOriginalUrl,
            AppCompatTextView btnBottomOpenFile,
            TextView iconAuthorGo,
            TextView iconFileDetail,
            TextView iconFilePath,
            TextView tvWhatsappBody
    ) {
        super(component, root,
                imageView,
                topLayout,
                middleLayout,
                bottomLayout,
                btnOriginalUrl,
                btnBottomOpenFile,
                iconAuthorGo,
                iconFileDetail,
                iconFilePath,
                tvWhatsappBody);
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Flags are copied and cleared in one locked step, so a invalidateAll() from another thread is handled
        // now or kept for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Bit 0 is set only by invalidateAll(), so the radius is reapplied once per invalidateAll() call.
        if ((dirtyFlags & 0x1L) != 0) {

            ui.viewutil.ViewUtils2.applyCornerRadii(
                    this.titleText,
                    6,
                    null,
                    null,
                    null,
                    null);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
