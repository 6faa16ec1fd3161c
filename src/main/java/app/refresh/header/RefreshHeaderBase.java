/*
 * Base for a pull-to-refresh header holding a title, an arrow and a progress indicator.
 * setAccentColor tints all three, and onFinish and onDetachedFromWindow stop the progress
 * animation. onMeasure sets default vertical padding once, records the tallest child as the
 * content height, and changes padding when the parent fixes the height.
 */
package app.refresh.header;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import drawable.LoadingDrawable;
import header.DateTimeSource;
import layout.refresh.RefreshWrapperLayout;
import util.DensityUtil;

public abstract class RefreshHeaderBase<T extends RefreshHeaderBase<?>> extends RefreshWrapperLayout {
    public TextView titleView;
    public ImageView arrowView;
    public ImageView progressView;
    public ArrowDrawable arrowDrawable;
    public LoadingDrawable progressDrawable;
    /**
     * Set true by setAccentColor; while true, setPrimaryColors leaves the accent alone.
     */
    public boolean accentColorSet;
    /**
     * While true, setPrimaryColors does not replace the background color.
     */
    public boolean backgroundColorSet;
    /**
     * Vertical padding read on the first measure, with 20 dp in place of a zero value; restored
     * whenever the height is not exact.
     */
    public int paddingTop;
    public int paddingBottom;
    /**
     * Height of the tallest child after the first measure; 0 means not yet measured, which also
     * triggers the padding setup.
     */
    public int contentHeight;
    public int headerHeight;

    public RefreshHeaderBase(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public final void onOffsetChanged(int offset, int extendOffset) {
        throw null;
    }

    @Override
    public int onFinish(@NonNull DateTimeSource refreshLayout, boolean success) {
        ImageView progress = this.progressView;
        Drawable drawable = progress.getDrawable();
        // An animated drawable is stopped only if running; any other drawable instead has its view
        // rotation reset to 0 at once.
        if (drawable instanceof Animatable) {
            Animatable animatable = (Animatable)drawable;
            if (animatable.isRunning()) {
                animatable.stop();
            }
        } else {
            progress.animate().rotation(0.0F).setDuration(0L);
        }

        // 8 is View.GONE, so the indicator also gives up its layout space.
        progress.setVisibility(8);
        return this.headerHeight;
    }

    @Override
    public void setPrimaryColors(int... colors) {
        if (colors.length > 0) {
            if (!(this.getBackground() instanceof BitmapDrawable) && !this.backgroundColorSet) {
                int primaryColor = colors[0];
                this.setBackgroundColor(primaryColor);
                this.backgroundColorSet = false;
            }

            if (!this.accentColorSet) {
                if (colors.length > 1) {
                    this.setAccentColor(colors[1]);
                }

                // setAccentColor has just set the flag, so clearing it here means an accent from
                // primary colors does not block later setPrimaryColors calls, while a direct
                // setAccentColor call does.
                this.accentColorSet = false;
            }
        }

    }

    public void setAccentColor(int accentColor) {
        this.accentColorSet = true;
        // titleView is used without a null check and must exist before this runs; the arrow and
        // progress drawables are optional.
        this.titleView.setTextColor(accentColor);
        ArrowDrawable arrow = this.arrowDrawable;
        if (arrow != null) {
            arrow.paint.setColor(accentColor);
            this.arrowView.invalidateDrawable(this.arrowDrawable);
        }

        LoadingDrawable progress = this.progressDrawable;
        if (progress != null) {
            progress.paint.setColor(accentColor);
            this.progressView.invalidateDrawable(this.progressDrawable);
        }

    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        View arrow = this.arrowView;
        View progress = this.progressView;
        arrow.animate().cancel();
        progress.animate().cancel();
        Drawable drawable = this.progressView.getDrawable();
        if (drawable instanceof Animatable) {
            Animatable animatable = (Animatable)drawable;
            if (animatable.isRunning()) {
                animatable.stop();
            }
        }

    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (this.contentHeight == 0) {
            this.paddingTop = this.getPaddingTop();
            this.paddingBottom = this.getPaddingBottom();
            if (this.paddingTop == 0 || this.paddingBottom == 0) {
                int paddingLeft = this.getPaddingLeft();
                int paddingRight = this.getPaddingRight();
                if (this.paddingTop == 0) {
                    // A zero top or bottom padding is replaced by DensityUtil.dpToPx(20) while
                    // left and right padding are kept.
                    this.paddingTop = DensityUtil.dpToPx(20.0F);
                }

                if (this.paddingBottom == 0) {
                    this.paddingBottom = DensityUtil.dpToPx(20.0F);
                }

                this.setPadding(paddingLeft, this.paddingTop, paddingRight, this.paddingBottom);
            }

            this.setClipToPadding(false);
        }

        // With an exact height, the content is centered vertically through the padding.
        if (MeasureSpec.getMode(heightMeasureSpec) == 1073741824) {
            int size = MeasureSpec.getSize(heightMeasureSpec);
            int height = this.contentHeight;
            if (size < height) {
                // 1073741824 is MeasureSpec.EXACTLY. The difference here is negative: a 100 px
                // height with 160 px content gives −30 top and bottom, so the content overflows
                // evenly both ways. On the first pass contentHeight is still 0, so this branch is
                // skipped and padding becomes 0.
                int padding = (size - height) / 2;
                this.setPadding(this.getPaddingLeft(), padding, this.getPaddingRight(), padding);
            } else {
                this.setPadding(this.getPaddingLeft(), 0, this.getPaddingRight(), 0);
            }
        } else {
            this.setPadding(this.getPaddingLeft(), this.paddingTop, this.getPaddingRight(), this.paddingBottom);
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (this.contentHeight == 0) {
            // Runs only until a nonzero height is found, so later size changes of children are not
            // picked up.
            for(int index = 0; index < this.getChildCount(); ++index) {
                int childHeight = this.getChildAt(index).getMeasuredHeight();
                if (this.contentHeight < childHeight) {
                    this.contentHeight = childHeight;
                }
            }
        }

    }
}
