/*
 * A notifier that hands a new value to its superclass only when it is not equals() to the current
 * value, so repeated values are dropped.
 */
package app.ads4;

import androidx.annotation.NonNull;

public final class DistinctValueNotifier<T>
  extends com.smaato.sdk.core.util.notifier.a_2<T>
{
  public DistinctValueNotifier(T initialValue)
  {
    super(initialValue);
  }

  @Override
  public final void newValue(@NonNull T paramT)
  {
    if (!paramT.equals(getValue())) {
      super.newValue(paramT);
    }
  }
}
