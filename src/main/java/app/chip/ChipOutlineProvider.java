/*
 * Supplies a chip view's outline to the framework by handing the request to the chip's
 * ChipDrawable, so elevation shadows and clipping follow the drawable's shape rather than the
 * view's rectangle.
 */
package app.chip;

import android.annotation.TargetApi;
import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import androidx.annotation.NonNull;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipDrawable;

public final class ChipOutlineProvider extends ViewOutlineProvider {
   public final Chip chip;

   public ChipOutlineProvider(Chip chip) {
      this.chip = chip;
   }

   // Uses the chip drawable's outline, or a fully transparent one when there is no drawable.
   @Override
   @TargetApi(21)
   public final void getOutline(View view, @NonNull Outline outline) {
      // The drawable is looked up on every call, so the outline follows a drawable set on the chip
      // after this provider was created.
      ChipDrawable chipDrawable = (ChipDrawable) this.chip.getChipDrawable();
      if (chipDrawable != null) {
         chipDrawable.getOutline(outline);
      } else {
         outline.setAlpha(0.0F);
      }

   }
}
