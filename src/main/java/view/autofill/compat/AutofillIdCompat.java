package view.autofill.compat;

import android.os.Build;
import android.view.View;
import android.view.autofill.AutofillId;
import android.view.contentcapture.ContentCaptureSession;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Helpers for reading a view's {@link android.view.autofill.AutofillId} and content capture state.
 */
public final class AutofillIdCompat {

    /**
     * Returns the view's autofill id wrapped in a holder, or null below API 26.
     */
    @Nullable
    public static AutofillIdHolder getAutofillIdHolder(@NonNull View view) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return new AutofillIdHolder(Api26Impl.getAutofillId(view));
        }
        return null;
    }

    /**
     * Calls View.getAutofillId() directly. Callers must already be on API 26 or higher.
     */
    public static final class Api26Impl {
        public static AutofillId getAutofillId(View view) {
            return view.getAutofillId();
        }
    }

    /**
     * Calls View.getContentCaptureSession() directly, with no API level check.
     */
    public static final class Api29Impl {
        public static ContentCaptureSession getContentCaptureSession(View view) {
            return view.getContentCaptureSession();
        }
    }

    /**
     * Passes mode straight to the view, with no API level check or range check.
     */
    public static final class ContentCaptureImportanceApi {
        public static void setImportantForContentCapture(View view, int mode) {
            view.setImportantForContentCapture(mode);
        }
    }
}
