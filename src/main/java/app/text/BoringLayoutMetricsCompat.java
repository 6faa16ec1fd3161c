/*
 * Measures text with BoringLayout.isBoring, using the given direction heuristic with fallback line
 * spacing on; the result is null when the text cannot be laid out as a single boring line.
 */
package app.text;

import android.text.BoringLayout;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;

public final class BoringLayoutMetricsCompat {
   public static BoringLayout.Metrics getBoringMetrics(CharSequence text, TextPaint paint, TextDirectionHeuristic textDir) {
      final BoringLayout.Metrics metrics = BoringLayout.isBoring(text, paint, textDir, true, null);
      return metrics;
   }
}
