/*
 * Widens the SearchBar's handwriting area by left and right on those sides, leaving the top and
 * bottom offsets at 0.
 */
package app.compat.measurement;

import com.google.android.material.search.SearchBar;

public final class SearchBarCompat {
    public static void setHandwritingOffsets(SearchBar searchBar, float left, float right) {
        searchBar.setHandwritingBoundsOffsets(left, 0.0f, right, 0.0f);
    }
}
