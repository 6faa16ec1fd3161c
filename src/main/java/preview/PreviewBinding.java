package preview;

import android.view.ViewGroup;
import android.widget.ImageView;

/** The views of an image preview: the container it fits into and the image shown in it. */
public final class PreviewBinding {
    public final ViewGroup container;
    public final ImageView previewImage;

    public PreviewBinding(ViewGroup container, ImageView previewImage) {
        this.container = container;
        this.previewImage = previewImage;
    }
}
