/*
 * Reacts to touch-exploration state changes by setting the accessibility importance of a view held
 * by the owning adapter's target, hiding it from accessibility while touch exploration is on.
 * Equality and hashing delegate to the owner, so two listeners wrapping equal owners compare equal
 * and hash alike.
 */
package app.accessibility;

import app.listener.ListenerAdapter;

import android.view.View;
import android.view.accessibility.AccessibilityManager;

import androidx.annotation.NonNull;

import com.google.android.material.textfield.j_2;
import com.google.android.material.textfield.k_2;

public final class TouchExplorationListener implements AccessibilityManager.TouchExplorationStateChangeListener {
  public final ListenerAdapter owner;
  public TouchExplorationListener(@NonNull ListenerAdapter adapter) {
    this.owner = adapter;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof TouchExplorationListener)) {
      return false;
    }
    TouchExplorationListener listener = (TouchExplorationListener)o;
    return owner.equals(listener.owner);
  }

  @Override
  public int hashCode() {
    return owner.hashCode();
  }

  @Override
  public void onTouchExplorationStateChanged(boolean enabled) {
    // The owner's target must be a j_2, or this cast throws ClassCastException.
    j_2 adapter = (j_2)owner.target;
    if (adapter.h != null && !k_2.a(adapter.h)) {
      // Inverted mapping: enabled gives IMPORTANT_FOR_ACCESSIBILITY_NO, disabled gives YES.
      int important = enabled ? View.IMPORTANT_FOR_ACCESSIBILITY_NO : View.IMPORTANT_FOR_ACCESSIBILITY_YES;
      adapter.d.setImportantForAccessibility(important);
    }
  }
}
