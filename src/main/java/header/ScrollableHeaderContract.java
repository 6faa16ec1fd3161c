package header;

import androidx.annotation.NonNull;

import app.ordering.HeaderStyleColor;
import layout.RefreshLayout;

/** A footer of a pull-to-refresh layout: told of state changes and of the end of a load. */
public interface ScrollableHeaderContract {
    void onInitialized(@NonNull RefreshLayout layout, @NonNull HeaderStyleColor oldState, @NonNull HeaderStyleColor newState);

    /** Returns how long (ms) the footer wants to stay shown after the load. */
    int onFinish(@NonNull DateTimeSource source, boolean success);
}
