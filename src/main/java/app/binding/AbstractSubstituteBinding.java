package app.binding;

import android.view.View;

import androidx.annotation.NonNull;

import J1.f_2;
import J1.l_2;
import J1.p_2;
import selnevia.instagram.video.downloader.photo.view.view.SubstituteView;

/**
 * Holds one SubstituteView and two p_2 wrappers. leftStub and rightStub share a type, so the
 * compiler does not check their constructor order.
 */
public abstract class AbstractSubstituteBinding extends l_2 {
  public static final int STATE_NONE = 0;

  @NonNull
  public final SubstituteView substitute;

  @NonNull
  public final p_2 leftStub;

  @NonNull
  public final p_2 rightStub;

  public AbstractSubstituteBinding(f_2 _bindingComponent, View _root,
      SubstituteView substitute, p_2 leftStub, p_2 rightStub) {
    super(_root, 0, _bindingComponent);
    this.substitute = substitute;
    this.leftStub = leftStub;
    this.rightStub = rightStub;
  }
}
