/*
 * Adapts any content view into a refresh header by wrapping it in a RelativeLayout. When the
 * content view itself implements RefreshHeader it becomes the delegate, and the color, offset,
 * initialization and finish callbacks pass straight to it. Without a delegate those callbacks do
 * nothing, return 0, or inspect the content view's layout params. getSpinnerStyle resolves a style
 * lazily and caches it in spinnerStyle. The constructor and onInitialized adjust for a wrapper and
 * delegate of opposite kinds, where one is a ScrollableHeaderContract and the other a
 * DateTimeListener.
 */
package layout.refresh;

import app.ordering.HeaderStyleColor;
import app.ordering.Mode;

import layout.RefreshLayout;

import header.DateTimeListener;
import header.DateTimeSource;
import header.RefreshHeader;
import header.ScrollableHeaderContract;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

/**
 * A {@link RelativeLayout} implementing {@link RefreshHeader} around a content
 * {@link View}. Calls are forwarded to that view when it implements
 * {@link RefreshHeader} itself.
 */
public abstract class RefreshWrapperLayout extends RelativeLayout implements RefreshHeader {

    // The wrapped view's RefreshHeader facet, if any, the wrapped view, and the cached style.
    public RefreshHeader wrapped;
    /**
     * Null only after the context constructor, in which case getView falls back to the wrapper
     * itself.
     */
    public View contentView;
    /**
     * Cache for getSpinnerStyle. It stays null until first resolved; after that, later layout
     * param changes on the content view are no longer consulted.
     */
    public Mode spinnerStyle;


    /**
     * The content view must be non-null because its context is read first. The delegate is set
     * only when that view implements RefreshHeader.
     */
    public RefreshWrapperLayout(@NonNull View contentView) {
        super(contentView.getContext(), null, 0);

        final RefreshHeader header = contentView instanceof RefreshHeader ? (RefreshHeader) contentView : null;
        this.contentView = contentView;
        this.wrapped = header;

        final RefreshHeader wHeader = wrapped;

        // A wrapper of one kind around a header of the other kind flips that header's view
        // when it uses the QUATERNARY style.
        if (this instanceof ScrollableHeaderContract &&
                wHeader instanceof DateTimeListener &&
                wHeader.getSpinnerStyle() == Mode.QUATERNARY) {
            wHeader.getView().setScaleY(-1);
        } else if (this instanceof DateTimeListener &&
                wHeader instanceof ScrollableHeaderContract &&
                wHeader.getSpinnerStyle() == Mode.QUATERNARY) {
            wHeader.getView().setScaleY(-1);
        }
    }

    /**
     * Equality is by identity of the exposed view. A wrapper around a header whose getView returns
     * itself equals that header, because both return the same object.
     */
    @Override
    public final boolean equals(Object o) {
        if (super.equals(o)) return true;
        if (o instanceof RefreshHeader) {
            return getView() == ((RefreshHeader) o).getView();
        }
        return false;
    }

    /**
     * Resolves in this order: the cache, the delegate's style (not cached), a style set on
     * RefreshLayout.LayoutParams, a height rule, then DEFAULT. For example, a plain content view
     * with MATCH_PARENT height gets the first visible entry among Mode.VALUES[0..4].
     */
    @Override
    @NonNull
    public Mode getSpinnerStyle() {
        if (this.spinnerStyle!= null) return this.spinnerStyle;

        final RefreshHeader wHeader = this.wrapped;
        if (wHeader != null && wHeader != this) {
            return wHeader.getSpinnerStyle();
        }

        if (this.contentView != null) {
            final ViewGroup.LayoutParams params = this.contentView.getLayoutParams();
            if (params instanceof RefreshLayout.LayoutParams) {
                // The style set on the layout params is cached even when it is null.
                this.spinnerStyle = ((RefreshLayout.LayoutParams) params).spinnerStyle;
                if (this.spinnerStyle != null) return this.spinnerStyle;
            }

            if (params != null) {
                // Only the first five entries of Mode.VALUES are scanned, so VALUES must hold at
                // least five. If none is visible, the method falls through to DEFAULT.
                if (params.height == 0 || params.height == LayoutParams.MATCH_PARENT) {
                    // A zero or match-parent height picks the first visible style.
                    final Mode[] styles = Mode.VALUES;
                    for (int i = 0; i < 5; i++) {
                        final Mode style = styles[i];
                        if (style.visible) {
                            this.spinnerStyle = style;
                            return this.spinnerStyle;
                        }
                    }
                }
            }
        }
        this.spinnerStyle = Mode.DEFAULT;
        return this.spinnerStyle;
    }

    @NonNull
    @Override
    public View getView() {
        return contentView == null ? this : contentView;
    }

    @Override
    public void setPrimaryColors(int... iArr) {
        final RefreshHeader wHeader = wrapped;
        if (wHeader != null && wHeader != this) {
            wHeader.setPrimaryColors(iArr);
        }
    }

    @Override
    public void onOffsetChanged(int currentOffset, int triggerDelta) {
        RefreshHeader wHeader = wrapped;
        if (wHeader != null && wHeader != this) {
            wHeader.onOffsetChanged(currentOffset, triggerDelta);
            return;
        }
        // Without a delegate, only content views carrying RefreshLayout.LayoutParams go further;
        // any other content view, or none at all, makes the call a no-op.
        final View view = this.contentView;
        if (view != null) {
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            if (layoutParams instanceof RefreshLayout.LayoutParams) {
                int margin = ((RefreshLayout.LayoutParams) layoutParams).margin;
                // This path has no handler and always fails with a NullPointerException.
                throw null;
            }
        }
    }

    /**
     * Both style values shift one constant along HeaderStyleColor when the two sides differ in
     * kind, then go to the delegate; with no delegate nothing happens. For example, an unlocked
     * value at ordinal 3 with mapsBackward set becomes values()[2].
     */
    @Override
    public void onInitialized(@NonNull RefreshLayout refreshLayout, @NonNull HeaderStyleColor dateColorStyle, @NonNull HeaderStyleColor dateTimeFormat) {
        final RefreshHeader rHeader = wrapped;
        if (rHeader != null && rHeader != this) {
            // This relies on mapsBackward never being set on the first constant and mapsForward
            // never on the last, because the neighbouring ordinal is indexed without a bounds
            // check.
            if (this instanceof ScrollableHeaderContract && rHeader instanceof DateTimeListener) {
                // Map both values to the previous constant unless they are locked.
                if (dateColorStyle.mapsBackward && dateColorStyle.mapsBackward && !dateColorStyle.locked)
                    dateColorStyle = HeaderStyleColor.values()[dateColorStyle.ordinal() - 1];
                if (dateTimeFormat.mapsBackward && dateTimeFormat.mapsBackward && !dateTimeFormat.locked)
                    dateTimeFormat = HeaderStyleColor.values()[dateTimeFormat.ordinal() - 1];
            } else if (this instanceof DateTimeListener && rHeader instanceof ScrollableHeaderContract) {
                // Map both values to the next constant unless they are locked.
                if (dateColorStyle.mapsForward && dateColorStyle.mapsForward && !dateColorStyle.locked)
                    dateColorStyle = HeaderStyleColor.values()[dateColorStyle.ordinal() + 1];
                if (dateTimeFormat.mapsForward && dateTimeFormat.mapsForward && !dateTimeFormat.locked)
                    dateTimeFormat = HeaderStyleColor.values()[dateTimeFormat.ordinal() + 1];
            }
            rHeader.onInitialized(refreshLayout, dateColorStyle, dateTimeFormat);
        }
    }

    @Override
    public int onFinish(@NonNull DateTimeSource dateTimeSource, boolean result) {
        RefreshHeader wHeader = wrapped;
        if (wHeader != null && wHeader != this) {
            return wHeader.onFinish(dateTimeSource, result);
        }
        return 0;
    }

    /**
     * Leaves contentView and wrapped null, so getView returns the wrapper itself and every
     * forwarding method does nothing on its own.
     */
    public RefreshWrapperLayout(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }


}
