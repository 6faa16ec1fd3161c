package app.binding;

import android.view.View;

import androidx.annotation.NonNull;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import selnevia.instagram.video.downloader.photo.view.view.SubstituteView;

/**
 * Holds one SubstituteView and two ViewStubProxy wrappers. leftStub and rightStub share a type, so the
 * compiler does not check their constructor order.
 */
public abstract class AbstractSubstituteBinding extends ViewDataBinding {
  public static final int STATE_NONE = 0;

  @NonNull
  public final SubstituteView substitute;

  @NonNull
  public final ViewStubProxy leftStub;

  @NonNull
  public final ViewStubProxy rightStub;

  public AbstractSubstituteBinding(DataBindingComponent _bindingComponent, View _root,
      SubstituteView substitute, ViewStubProxy leftStub, ViewStubProxy rightStub) {
    super(_bindingComponent, _root, 0);
    this.substitute = substitute;
    this.leftStub = leftStub;
    this.rightStub = rightStub;
  }

  /** The stub the parse-loading layout inflates into (leftStub). */
  @NonNull
  public ViewStubProxy getVsParse() {
    return leftStub;
  }

  /** The stub the preview pager inflates into (rightStub). */
  @NonNull
  public ViewStubProxy getVsPreview() {
    return rightStub;
  }
}
