package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import J1.f_2;
import J1.l_2;
import J1.p_2;
import selnevia.instagram.video.downloader.photo.view.view.SubstituteView;

public final class SubstituteRowBinding extends AbstractSubstituteBinding {
  // view ids mapped to their index in the bindings array
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131363353, 1);
    sViewsWithIds.put(2131363352, 2);
    sViewsWithIds.put(2131363032, 3);
  }

  /**
   * -1L sets every bit, so v() is true until d() first clears it.
   */
  public long mDirtyFlags = -1L;

  public SubstituteRowBinding(@Nullable f_2 bindingComponent, @NonNull View root) {
    this(bindingComponent, root, l_2.A(bindingComponent, root, 4, null, sViewsWithIds
      ));
  }

  private SubstituteRowBinding(f_2 bindingComponent, View root, Object[] bindings) {
    // leftStub wraps slot 2 and rightStub wraps slot 1, the reverse of their slot numbers.
    super(bindingComponent, root, (SubstituteView) bindings[3], new p_2((ViewStub) bindings[2]), new p_2((ViewStub) bindings[1]));
    ((RelativeLayout) bindings[0]).setTag(null);
    // Both stubs receive this binding before F(root) and y() run.
    this.leftStub.d = this;
    this.rightStub.d = this;
    F(root);
    y();
  }

  @Override
  public final void y() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    D();
  }

  @Override
  public final boolean v() {
    synchronized(this) {
        return mDirtyFlags != 0;
    }
  }

  @Override
  public final boolean B(int localFieldId, int fieldId, Object object) {
    return false;
  }

  @Override
  public final void d() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
    // run pending bindings of the stubs that were already inflated
    l_2 leftBinding = this.leftStub.b;
    if (leftBinding != null) {
      leftBinding.e();
    }
    l_2 rightBinding = this.rightStub.b;
    if (rightBinding != null) {
      rightBinding.e();
    }
  }
}
