/*
 * Holds typed references to two linear panels and two text views, and exposes each one again
 * through a getter. Every getter returns a field set in the constructor, so innerBack comes back
 * from both leftPanel and getBtnOpenFb().
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class TwoPanelBinding extends ViewDataBinding {
  /**
   * Zero, matching the count passed to the base constructor.
   */
  public static final int LOCAL_FIELD_COUNT;

  static {
    LOCAL_FIELD_COUNT = 0;
  }

  public TwoPanelBinding(DataBindingComponent bindingComponent, View root,
      LinearLayout innerBack, LinearLayout outerBack, TextView leftBtn, TextView rightBtn) {
    super(bindingComponent, root, 0);
    // Parameter names differ from the field names: innerBack is stored as leftPanel, outerBack as
    // rightPanel, leftBtn as firstText and rightBtn as secondText.
    this.leftPanel = innerBack;
    this.rightPanel = outerBack;
    this.firstText = leftBtn;
    this.secondText = rightBtn;
  }

  @NonNull
  public final LinearLayout leftPanel;

  @NonNull
  public final LinearLayout rightPanel;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

    // The view names the dialogs read (the generated binding's ids), on the fields that hold them.
    public LinearLayout getBtnOpenFb() {
        return leftPanel;
    }

    public LinearLayout getBtnOpenIns() {
        return rightPanel;
    }

    public TextView getTvCancel() {
        return firstText;
    }

    /**
     * Returns secondText, the view passed in as rightBtn.
     */
    public TextView getTvTitle() {
        return secondText;
    }
}
