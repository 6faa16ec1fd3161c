package binding;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

/**
 * The views of the Instagram web screen's search bar: its text field (includeSearch.etSearch). Found in the screen's
 * view tree; a screen without a search bar has none (bind gives null).
 */
public final class ActivityInsWebViewBinding {
    public final IncludeSearch includeSearch;

    private ActivityInsWebViewBinding(EditText etSearch) {
        this.includeSearch = new IncludeSearch(etSearch);
    }

    /** The search bar of the screen, or null when its content holds no text field. */
    public static ActivityInsWebViewBinding bind(Activity activity) {
        EditText field = findEditText(activity.findViewById(android.R.id.content));
        return field == null ? null : new ActivityInsWebViewBinding(field);
    }

    private static EditText findEditText(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                EditText found = findEditText(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The search bar's views. */
    public static final class IncludeSearch {
        public final EditText etSearch;

        IncludeSearch(EditText etSearch) {
            this.etSearch = etSearch;
        }
    }
}
