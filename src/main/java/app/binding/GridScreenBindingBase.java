/*
 * Abstract binding base for the grid_screen layout holding an ad container, an ad frame, a screen
 * frame and twenty-one menu views, given as alternating text and view arguments except where two
 * texts sit together (text3, text4). The getters return those same fields under the names other
 * code reads, so a getter and its field always refer to one object. inflate() builds the concrete
 * binding for the layout with the default component.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.synerix.android.basead3.ad.banner.BannerAdContainer;

import selnevia.instagram.video.downloader.photo.view.view.ScreenFrameLayout;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import selnevia.instagram.video.downloader.photo.R;

public abstract class GridScreenBindingBase extends androidx.databinding.ViewDataBinding {
    /**
     * Arguments are positional and many share a type, so a subclass that swaps two TextViews or
     * two Views still compiles but wires the wrong view to the wrong getter.
     */
    public GridScreenBindingBase(androidx.databinding.DataBindingComponent bindingComponent, View root, BannerAdContainer adContainer, FrameLayout adFrame, ScreenFrameLayout screenFrame, TextView text1, View view1, TextView text2, View view2, TextView text3, TextView text4, View view3, TextView text5, View view4, TextView text6, View view5, TextView text7, View view6, TextView text8, View view7, TextView text9, View view8, TextView text10, View view9, TextView text11, View view10) {
        // 0 local fields: nothing here is observed.
        super(bindingComponent, root, 0);
        this.adContainer = adContainer;
        this.adFrame = adFrame;
        this.screenFrame = screenFrame;
        this.text1 = text1;
        this.view1 = view1;
        this.text2 = text2;
        this.view2 = view2;
        this.text3 = text3;
        this.text4 = text4;
        this.view3 = view3;
        this.text5 = text5;
        this.view4 = view4;
        this.text6 = text6;
        this.view5 = view5;
        this.text7 = text7;
        this.view6 = view6;
        this.text8 = text8;
        this.view7 = view7;
        this.text9 = text9;
        this.view8 = view8;
        this.text10 = text10;
        this.view9 = view9;
        this.text11 = text11;
        this.view10 = view10;
    }

    @NonNull
    public final BannerAdContainer adContainer;
    @NonNull
    public final FrameLayout adFrame;
    @NonNull
    public final ScreenFrameLayout screenFrame;
    @NonNull
    public final TextView text1;
    @NonNull
    public final View view1;
    @NonNull
    public final TextView text2;
    @NonNull
    public final View view2;
    @NonNull
    public final TextView text3;
    @NonNull
    public final TextView text4;
    @NonNull
    public final View view3;
    @NonNull
    public final TextView text5;
    @NonNull
    public final View view4;
    @NonNull
    public final TextView text6;
    @NonNull
    public final View view5;
    @NonNull
    public final TextView text7;
    @NonNull
    public final View view6;
    @NonNull
    public final TextView text8;
    @NonNull
    public final View view7;
    @NonNull
    public final TextView text9;
    @NonNull
    public final View view8;
    @NonNull
    public final TextView text10;
    @NonNull
    public final View view9;
    @NonNull
    public final TextView text11;
    @NonNull
    public final View view10;

    public static final int LAYOUT_INDEX = 0;

    @NonNull
    public static GridScreenBindingBase inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Throws ClassCastException if the binding registered for R.layout.grid_screen is not a
        // subclass of this one.
        return (GridScreenBindingBase) ViewDataBinding.inflateInternal(inflater, R.layout.grid_screen, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    // The view names the dialogs read (the generated binding's ids), on the fields that hold them.
    public FrameLayout getLayoutMenuAd() {
        // Returns the adFrame field, not adContainer; both ad views stay reachable through their
        // public fields.
        return adFrame;
    }

    public ScreenFrameLayout getScaleFrameLayout() {
        return screenFrame;
    }

    public TextView getTvCopyAll() {
        return text1;
    }

    public View getTvCopyAllLine() {
        return view1;
    }

    public TextView getTvCopyHashTag() {
        return text2;
    }

    public View getTvCopyHashTagLine() {
        return view2;
    }

    /**
     * text3 has no matching line getter: view3 pairs with text4 in getTvExtractLine, so from here
     * the view index runs one behind the text index, e.g. text11 with view10.
     */
    public TextView getTvDelete() {
        return text3;
    }

    public TextView getTvExtract() {
        return text4;
    }

    public View getTvExtractLine() {
        return view3;
    }

    public TextView getTvGoWeb() {
        return text5;
    }

    public View getTvGoWebLine() {
        return view4;
    }

    public TextView getTvLocation() {
        return text6;
    }

    public View getTvLocationLine() {
        return view5;
    }

    public TextView getTvRename() {
        return text7;
    }

    /**
     * This getter for view6 is named Divider where the others use Line; it still returns the view
     * passed after text7.
     */
    public View getTvRenameDivider() {
        return view6;
    }

    public TextView getTvRepost() {
        return text8;
    }

    public View getTvRepostLine() {
        return view7;
    }

    public TextView getTvRingtone() {
        return text9;
    }

    public View getTvRingtoneLine() {
        return view8;
    }

    public TextView getTvShare() {
        return text10;
    }

    public View getTvShareLine() {
        return view9;
    }

    public TextView getTvWallpaper() {
        return text11;
    }

    public View getTvWallpaperLine() {
        // view10 is the last constructor argument; the getters end here with no accessor for
        // adContainer.
        return view10;
    }
}
