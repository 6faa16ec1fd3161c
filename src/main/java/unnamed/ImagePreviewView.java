/*
 * Builds its layout in code: this frame holds an inner frame holding one image view, all stretched
 * to the parent, and the binding exposes the inner two.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import preview.PreviewBinding;

/** Shows one image, centred and fitted, filling the space it is given. */
public class ImagePreviewView extends FrameLayout {
    public final PreviewBinding binding;

    public ImagePreviewView(Context context) {
        super(context);
        FrameLayout container = new FrameLayout(context);
        ImageView previewImage = new ImageView(context);
        // FIT_CENTER keeps the whole image visible at its aspect ratio, leaving empty bands.
        previewImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
        container.addView(previewImage, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        addView(container, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        binding = new PreviewBinding(container, previewImage);
    }
}
