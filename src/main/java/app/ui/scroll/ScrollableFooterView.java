/*
 * Adapts a given view to RefreshWrapperLayout and implements DateTimeListener, declaring nothing
 * but the constructor.
 */
package app.ui.scroll;

import header.DateTimeListener;

import layout.refresh.RefreshWrapperLayout;

import android.annotation.SuppressLint;
import android.view.View;

@SuppressLint("ViewConstructor")
public final class ScrollableFooterView extends RefreshWrapperLayout implements DateTimeListener {
    public ScrollableFooterView(View view) {
        super(view);
    }
}
