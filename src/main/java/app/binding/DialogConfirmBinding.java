/*
 * Inflates dialog_confirm and looks up each of its views once by id. It is a plain holder, not a
 * ViewDataBinding: nothing is bound or rebound. The only way in is inflate, which returns the
 * holder with its root for the dialog to show.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import selnevia.instagram.video.downloader.photo.R;

/**
 * View binding of dialog_confirm (the parse flow's confirm dialog): an image, a title, a
 * description, the confirm row with its text, and cancel.
 */
public final class DialogConfirmBinding {
    @NonNull
    private final View root;
    @NonNull
    public final ImageView ivImage;
    @NonNull
    public final LinearLayout llConfirm;
    @NonNull
    public final TextView tvCancel;
    @NonNull
    public final TextView tvConfirm;
    @NonNull
    public final TextView tvDesc;
    @NonNull
    public final TextView tvTitle;

    /**
     * The constructor is private, so inflate is the only way to build this holder.
     */
    private DialogConfirmBinding(@NonNull View root) {
        this.root = root;
        this.ivImage = root.findViewById(R.id.ivImage);
        this.llConfirm = root.findViewById(R.id.llConfirm);
        this.tvCancel = root.findViewById(R.id.tvCancel);
        this.tvConfirm = root.findViewById(R.id.tvConfirm);
        this.tvDesc = root.findViewById(R.id.tvDesc);
        this.tvTitle = root.findViewById(R.id.tvTitle);
    }

    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static DialogConfirmBinding inflate(@NonNull LayoutInflater inflater) {
        // The layout is inflated with no parent, so the layout_* attributes of its root have no
        // parent to apply to until the dialog places the view.
        return new DialogConfirmBinding(inflater.inflate(R.layout.dialog_confirm, null, false));
    }
}
