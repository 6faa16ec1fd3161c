package app.chip;

import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;

public final class ChipCheckedListener implements CompoundButton.OnCheckedChangeListener {
   public final Chip chip;

   public ChipCheckedListener(Chip chip) {
      this.chip = chip;
   }

   // Forwards check changes to the listener stored on the chip, if any.
   @Override
   public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
      // The chip's field is read on every change, so a value set or cleared later applies without
      // registering this object again.
      CompoundButton.OnCheckedChangeListener listener = this.chip.j_3;
      if (listener != null) {
         listener.onCheckedChanged(buttonView, isChecked);
      }

   }
}
