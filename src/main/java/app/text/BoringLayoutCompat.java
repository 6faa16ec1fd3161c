/*
 * Two static helpers call newer platform APIs directly. One builds a BoringLayout through the
 * constructor that takes a fallback line-spacing flag; the other reads a PendingIntent stored
 * under "dialog.intent" with the type-checked Bundle.getParcelable overload.
 */
package app.text;

import android.app.PendingIntent;
import android.os.Bundle;
import android.text.BoringLayout;
import android.text.Layout;
import android.text.TextPaint;
import android.text.TextUtils;

public final class BoringLayoutCompat {
   public static BoringLayout createBoringLayout(
      CharSequence text, TextPaint paint, int outerWidth, Layout.Alignment align, float spacingMult, float spacingAdd, BoringLayout.Metrics metrics, boolean includePad, boolean fallbackLineSpacing, TextUtils.TruncateAt ellipsize, int ellipsizedWidth
   ) {
      // The platform constructor takes ellipsize and ellipsizedWidth before fallbackLineSpacing,
      // so the arguments are reordered from this method's parameter list.
      BoringLayout layout = new BoringLayout(
         text, paint, outerWidth, align, spacingMult, spacingAdd, metrics, includePad, ellipsize, ellipsizedWidth, fallbackLineSpacing
      );
      return layout;
   }

   public static Object getDialogIntent(Bundle bundle) {
      PendingIntent parcelable = bundle.getParcelable("dialog.intent", PendingIntent.class);
      return parcelable;
   }
}
