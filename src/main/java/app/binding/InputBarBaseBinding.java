/*
 * Holds the nine views of a link input bar (two LinearLayouts, an edit field, four ImageViews and
 * two texts) and exposes eight of them again through getters named by layout id. Each getter
 * returns the same object held in a field, so code using either name reaches the same view;
 * hintText has no getter.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;

public abstract class InputBarBaseBinding extends androidx.databinding.ViewDataBinding {

    public static final int DEFAULT_FLAGS = 0;

    @NonNull
    public final LinearLayout actionContainer;

    @NonNull
    public final ImageView attachButton;

    @NonNull
    public final TextView hintText;

    @NonNull
    public final LinearLayout inputContainer;

    @NonNull
    public final AppCompatEditText inputField;

    @NonNull
    public final ImageView emojiButton;

    @NonNull
    public final ImageView micButton;

    @NonNull
    public final ImageView sendButton;

    @NonNull
    public final TextView titleText;

    /**
     * Arguments map by position: the first TextView becomes titleText and the last becomes
     * hintText. The four ImageViews go to sendButton, attachButton, emojiButton and micButton, in
     * that order.
     */
    public InputBarBaseBinding(androidx.databinding.DataBindingComponent dataBindingComponent, View view, TextView textView, LinearLayout linearLayout, LinearLayout linearLayout2, AppCompatEditText appCompatEditText, ImageView imageView, ImageView imageView2, ImageView imageView3, ImageView imageView4, TextView textView2) {
        super(dataBindingComponent, view, 0);

        this.titleText = textView;
        this.inputContainer = linearLayout;
        this.actionContainer = linearLayout2;
        this.inputField = appCompatEditText;
        this.sendButton = imageView;
        this.attachButton = imageView2;
        this.emojiButton = imageView3;
        this.micButton = imageView4;
        this.hintText = textView2;
    }

    // The view names the dialogs read (the generated binding's ids), on the fields that hold them.
    public TextView getBtnDownload() {
        return titleText;
    }

    public LinearLayout getBtnOpenFb() {
        return inputContainer;
    }

    public LinearLayout getBtnOpenIns() {
        return actionContainer;
    }

    public AppCompatEditText getEtLinkInput() {
        return inputField;
    }

    /**
     * getIvClear() and getIvClose() return the first and second ImageView arguments respectively.
     */
    public ImageView getIvClear() {
        return sendButton;
    }

    public ImageView getIvClose() {
        return attachButton;
    }

    public ImageView getIvPaste() {
        return emojiButton;
    }

    public ImageView getIvQuestion() {
        return micButton;
    }
}
