package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * Same shape as QuadTextBinding and QuadTextFlatBinding: four text views, with 0 passed to the
 * superclass. Its impl maps different ids to slots 3 and 4.
 */
public abstract class QuadTextRowBinding extends J1.l_2 {
    public static final int bindingCount = 0;

    @NonNull
    public final TextView firstText;

    @NonNull
    public final TextView fourthText;

    @NonNull
    public final TextView secondText;

    @NonNull
    public final TextView thirdText;

    public QuadTextRowBinding(J1.f_2 bindingComponent, View view, TextView firstText, TextView secondText, TextView thirdText, TextView fourthText) {
        super(view, 0, bindingComponent);
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
    }
}
