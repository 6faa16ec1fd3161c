package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * Same fields and constructor as BaseTextBinding. ScrollTextBinding extends this one.
 */
public abstract class BaseTripleTextBinding extends J1.l_2 {

    /**
     * Always 0, set once and never changed.
     */
    public static final int DEFAULT_FLAG;

    @NonNull
    public final TextView firstText;
    @NonNull
    public final TextView secondText;
    @NonNull
    public final TextView thirdText;

    static {
        DEFAULT_FLAG = 0;
    }

    public BaseTripleTextBinding(J1.f_2 component, View view, TextView firstText, TextView secondText, TextView thirdText) {
        super(view, 0, component);
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }
}
