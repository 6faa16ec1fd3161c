/*
 * Pairs a content capture session with the view it belongs to, so that ids for virtual children
 * can be built from the view's own autofill id. On API 29 and above, newAutofillId reads the
 * view's id through AutofillIdCompat and asks the session for a child id. Below API 29 it returns
 * null. Each nested helper forwards one call unchanged to the session or to a ViewStructure.
 */
package view.autofill.compat;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewStructure;
import android.view.autofill.AutofillId;
import android.view.contentcapture.ContentCaptureSession;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;
import java.util.Objects;

/**
 * Wrapper around a framework {@link android.view.contentcapture.ContentCaptureSession}
 * and the view it belongs to.
 */
public final class ContentCaptureWrapper {
    /**
     * The session is stored as Object, so newAutofillId casts it back before using it.
     */
    public final Object session;
    public final View view;

    public ContentCaptureWrapper(@NonNull ContentCaptureSession session, @NonNull View view) {
        this.session = session;
        this.view = view;
    }

    /**
     * Equivalent to {@link ContentCaptureSession#newAutofillId(AutofillId, long)};
     * returns null below API 29.
     */
    @Nullable
    public AutofillId newAutofillId(long virtualId) {
        // Below Q the method returns null without touching the session.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ContentCaptureSession contentCaptureSession = (ContentCaptureSession) session;
            // getAutofillIdHolder returns null only below API 26, and this branch runs only on 29
            // and above, so the requireNonNull check that follows passes for a holder that was
            // built here.
            AutofillIdHolder parentAutofillId =
                    AutofillIdCompat.getAutofillIdHolder(view);
            Objects.requireNonNull(parentAutofillId);
            // The session combines the parent view's id with virtualId and returns an id for that
            // virtual child. For example, the same view with virtual id 7 always uses the same
            // parent id.
            return ContentCaptureSessionApi.createAutofillId(
                    contentCaptureSession, (AutofillId) parentAutofillId.autofillId, virtualId);
        }
        return null;
    }

    public static final class ContentCaptureSessionApi {
        public static void notifyViewTextChanged(ContentCaptureSession obj,
                                                 AutofillId autofillId,
                                                 CharSequence text) {
            obj.notifyViewTextChanged(autofillId, text);
        }

        public static AutofillId createAutofillId(ContentCaptureSession obj,
                                                  AutofillId parent,
                                                  long id) {
            return obj.newAutofillId(parent, id);
        }

        public static ViewStructure createViewStructure(ContentCaptureSession obj, View view) {
            return obj.newViewStructure(view);
        }

        public static ViewStructure createVirtualViewStructure(ContentCaptureSession obj,
                                                               AutofillId parent,
                                                               long virtualId) {
            return obj.newVirtualViewStructure(parent, virtualId);
        }

        public static void notifyViewAppeared(ContentCaptureSession obj, ViewStructure structure) {
            obj.notifyViewAppeared(structure);
        }

        /**
         * autofillIds holds the virtual ids under parent that are reported together as gone.
         */
        public static void notifyViewsDisappeared(ContentCaptureSession obj,
                                                  AutofillId parent,
                                                  long[] autofillIds) {
            obj.notifyViewsDisappeared(parent, autofillIds);
        }
    }

    public static final class ViewStructureExtrasApi {
        public static Bundle getExtras(ViewStructure obj) {
            return obj.getExtras();
        }
    }

    /**
     * This sends a whole list of structures in one call, instead of calling notifyViewAppeared
     * once per structure.
     */
    public static final class ContentCaptureListApi {
        public static void notifyViewsAppeared(ContentCaptureSession obj, List<ViewStructure> structures) {
            obj.notifyViewsAppeared(structures);
        }
    }
}
