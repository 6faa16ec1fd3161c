/*
 * Passes the fallback line-spacing flag straight to
 * StaticLayout.Builder.setUseLineSpacingFromFallbacks through a static helper.
 */
package app.text;

import android.text.StaticLayout;

public final class StaticLayoutBuilderCompat {
   public static void setFallbackLineSpacing(StaticLayout.Builder builder, boolean fallbackLineSpacing) {
      builder.setUseLineSpacingFromFallbacks(fallbackLineSpacing);
   }
}
