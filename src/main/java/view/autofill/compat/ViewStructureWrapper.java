/*
 * Wraps one ViewStructure. Its nested helper forwards each setter and getExtras one-to-one to the
 * framework structure, with the arguments in the same order.
 */
package view.autofill.compat;

import android.os.Bundle;
import android.view.ViewStructure;

import androidx.annotation.NonNull;

/**
 * Wrapper around a framework {@link android.view.ViewStructure}.
 */
public final class ViewStructureWrapper {
    public final ViewStructure structure;

    public ViewStructureWrapper(@NonNull ViewStructure structure) {
        this.structure = structure;
    }

    public static final class ViewStructureSetterApi {
        public static void setClassName(ViewStructure obj, String className) {
            obj.setClassName(className);
        }

        /**
         * The arguments pass through in order as size, foreground color, background color and
         * style, with no conversion.
         */
        public static void setTextStyle(ViewStructure obj,
                                        float size,
                                        int fgColor,
                                        int bgColor,
                                        int style) {
            obj.setTextStyle(size, fgColor, bgColor, style);
        }

        /**
         * The order is left and top, then the scroll offsets, then width and height, matching the
         * framework signature.
         */
        public static void setDimens(ViewStructure obj,
                                     int left,
                                     int top,
                                     int scrollX,
                                     int scrollY,
                                     int width,
                                     int height) {
            obj.setDimens(left, top, scrollX, scrollY, width, height);
        }

        public static void setText(ViewStructure obj, CharSequence text) {
            obj.setText(text);
        }

        /**
         * This is the same call as ViewStructureExtrasApi.getExtras in ContentCaptureWrapper.
         */
        public static Bundle getExtras(ViewStructure obj) {
            return obj.getExtras();
        }

        public static void setContentDescription(ViewStructure obj, CharSequence contentDescription) {
            obj.setContentDescription(contentDescription);
        }
    }
}
