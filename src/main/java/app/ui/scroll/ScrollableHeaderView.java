/*
 * Adapts a given view to RefreshWrapperLayout and implements ScrollableHeaderContract, declaring
 * nothing beyond its constructor.
 */
package app.ui.scroll;

import header.ScrollableHeaderContract;

import layout.refresh.RefreshWrapperLayout;

import android.annotation.SuppressLint;
import android.view.View;

@SuppressLint("ViewConstructor")
public final class ScrollableHeaderView extends RefreshWrapperLayout implements ScrollableHeaderContract {
    public ScrollableHeaderView(View view) {
        super(view);
    }
}
