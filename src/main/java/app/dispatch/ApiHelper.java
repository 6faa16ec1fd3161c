/*
 * Thin static wrappers, each forwarding its arguments unchanged to one platform call on render
 * nodes, content resolvers, blend-mode color filters or codec performance points.
 */
package app.dispatch;

import android.content.ContentResolver;
import android.content.res.AssetFileDescriptor;
import android.graphics.BlendMode;
import android.graphics.BlendModeColorFilter;
import android.graphics.RenderNode;
import android.media.MediaCodecInfo;
import android.net.Uri;
import android.os.Bundle;

import java.io.FileNotFoundException;

public final class ApiHelper {
    public static void setNodeTranslationY(final RenderNode renderNode, final float translationY) {
        renderNode.setTranslationY(translationY);
    }

    public static AssetFileDescriptor openAssetFile(final ContentResolver contentResolver, final Uri uri, final Bundle bundle) throws FileNotFoundException {
        // Asks the provider for any image MIME type with no cancellation signal;
        // FileNotFoundException reaches the caller when no matching stream opens.
        return contentResolver.openTypedAssetFile(uri, "image/*", bundle, null);
    }

    public static BlendModeColorFilter createBlendModeFilter(final int n, final BlendMode blendMode) {
        // n is the filter color as a packed ARGB int.
        return new BlendModeColorFilter(n, blendMode);
    }

    public static void setNodeElevation(final RenderNode renderNode, final float elevation) {
        renderNode.setElevation(elevation);
    }

    public static MediaCodecInfo.VideoCapabilities.PerformancePoint createPerformancePoint(final int n, final int n2, final int n3) {
        // The arguments are passed through as width, height and frame rate, in that order.
        return new MediaCodecInfo.VideoCapabilities.PerformancePoint(n, n2, n3);
    }
}
