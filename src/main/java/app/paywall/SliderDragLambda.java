/*
 * Handles each DragEvent by lowering the float in showDownPointer by one offset.stepValue per
 * active call until the float reaches offset.minValue. Once snapped is true, every later call only
 * sets it to true again, so this object never lowers the value after that.
 */
package app.paywall;

import androidx.compose.runtime.MutableState;

import text.DragEvent;

import units.DpUtils;

public final class SliderDragLambda implements kotlin.jvm.functions.Function1 {
  public final Spacing offset;

  public final MutableState snapped;

  public final MutableState showDownPointer;

  public SliderDragLambda(Spacing spacing, MutableState mutableState,
      MutableState mutableState2) {
    this.offset = spacing;
    this.snapped = mutableState;
    this.showDownPointer = mutableState2;
  }

  @Override // kotlin.jvm.functions.Function1
  public final Object invoke(Object obj) {
    DragEvent dragEvent = (DragEvent) obj;
    // Throws when the event is null.
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dragEvent, "it");
    // Steps the value down until it reaches the minimum, then marks it as settled.
    if (dragEvent.isActive() && !((Boolean) this.snapped.getValue()).booleanValue()) {
      // Worked example: with a current value of 10, a step of 4 and a minimum of 3, one call gives
      // 6, and the next computes 2, which is clamped to 3 and snaps.
      float floatValue = ((Number) this.showDownPointer.getValue()).floatValue() - DpUtils.getValue(this.offset.stepValue);
      long j = this.offset.minValue;
      if (floatValue <= DpUtils.getValue(j)) {
        this.showDownPointer.setValue(DpUtils.getValue(j));
        this.snapped.setValue(Boolean.TRUE);
      } else {
        this.showDownPointer.setValue(floatValue);
      }
    } else {
      // An inactive event also sets snapped, which stops any further stepping by this object.
      this.snapped.setValue(Boolean.TRUE);
    }
    return kotlin.Unit.INSTANCE;
  }
}
