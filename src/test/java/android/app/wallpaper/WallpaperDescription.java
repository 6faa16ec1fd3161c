package android.app.wallpaper;

import android.graphics.Rect;
import android.util.SparseArray;

/**
 * Test class path only: Robolectric 4.18's WallpaperManager shadow declares fields and methods of this API 36 type,
 * which the SDK 35 framework the tests run on lacks, so WallpaperManager could not load at all. Only the member the
 * shadow names; it is reached only through the API 36 description calls, which the app never makes.
 */
public final class WallpaperDescription {
    public SparseArray<Rect> getCropHints() {
        return new SparseArray<>();
    }
}
