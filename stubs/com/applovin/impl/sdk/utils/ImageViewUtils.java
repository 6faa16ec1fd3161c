// Stand-in for AppLovin (not the real SDK): image view helpers.
package com.applovin.impl.sdk.utils;

import android.net.Uri;
import android.widget.ImageView;

public class ImageViewUtils {
    /** Shows the image at the uri in the view. */
    public static void e(Uri uri, ImageView view) {
        view.setImageURI(uri);
    }
}
