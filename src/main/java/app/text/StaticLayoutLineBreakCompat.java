/*
 * Applies a LineBreakConfig to a StaticLayout.Builder, wrapping that newer builder method in a
 * static helper.
 */
package app.text;

import android.graphics.text.LineBreakConfig;
import android.text.StaticLayout;

public final class StaticLayoutLineBreakCompat {
   public static void setLineBreakConfig(StaticLayout.Builder builder, LineBreakConfig lineBreakConfig) {
      builder.setLineBreakConfig(lineBreakConfig);
   }
}
