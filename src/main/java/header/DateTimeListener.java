package header;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import app.ordering.HeaderStyleColor;
import layout.RefreshLayout;

/** A header of a pull-to-refresh layout: told of state changes and of the end of a refresh. */
public interface DateTimeListener {
    void onInitialized(@NonNull RefreshLayout layout, @NonNull HeaderStyleColor oldState, @NonNull HeaderStyleColor newState);

    /** Returns how long (ms) the header wants to stay shown after the refresh. */
    int onFinish(@NonNull DateTimeSource source, boolean success);

    /** The colour of the header's texts and indicators; a header without any ignores it. */
    default void setAccentColor(@ColorInt int color) {
    }
}
