/*
 * Base binding for a web-progress layout. It holds seven views as final fields set once in the
 * constructor: two ConstraintLayouts, two FrameLayouts, an icon, a WebProgressBar and a label.
 * Three of them are stored a second time under other names: clTop, flTipParse and ivCloseWebView
 * are the same objects as contentLayout, rightFrame and iconView. A change through either name
 * affects the one view.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import selnevia.instagram.video.downloader.photo.view.view.WebProgressBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class WebProgressBindingBase extends ViewDataBinding
{

    public static final int sIncludeId;

    @NonNull public final ConstraintLayout rootLayout;
    @NonNull public final ConstraintLayout contentLayout;
    @NonNull public final FrameLayout leftFrame;
    @NonNull public final FrameLayout rightFrame;
    @NonNull public final AppCompatImageView iconView;
    @NonNull public final WebProgressBar progressBar;
    @NonNull public final TextView labelView;
    // Views under the names the login dialog reads: the top bar, the parse-tip frame and the close
    // button.
    @NonNull public final ConstraintLayout clTop; // contentLayout
    @NonNull public final FrameLayout flTipParse; // rightFrame
    @NonNull public final AppCompatImageView ivCloseWebView; // iconView

    static
    {
        sIncludeId = 0;
    }

    public WebProgressBindingBase(DataBindingComponent component, View root, ConstraintLayout rootLayout, ConstraintLayout contentLayout, FrameLayout leftFrame, FrameLayout rightFrame, AppCompatImageView iconView, WebProgressBar progressBar, TextView labelView)
    {
        // The 0 means no observable local fields, which matches WebProgressItemBinding's
        // onFieldChange always returning false.
        super( component, root, 0 );
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.leftFrame = leftFrame;
        this.rightFrame = rightFrame;
        this.iconView = iconView;
        this.progressBar = progressBar;
        this.labelView = labelView;
        // These are assigned from the same parameters as the fields above, so both names always
        // hold the same reference.
        this.clTop = contentLayout;
        this.flTipParse = rightFrame;
        this.ivCloseWebView = iconView;
    }

}
