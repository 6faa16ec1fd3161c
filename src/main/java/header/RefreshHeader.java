package header;

import android.view.View;

import androidx.annotation.NonNull;

import app.ordering.HeaderStyleColor;
import app.ordering.Mode;
import layout.RefreshLayout;

/**
 * A header or footer of the refresh layout: its view, how it moves while the content is pulled
 * ({@link #getSpinnerStyle()}), and the calls the layout makes as the pull goes on and ends.
 */
public interface RefreshHeader {
    @NonNull
    Mode getSpinnerStyle();

    @NonNull
    View getView();

    void onInitialized(@NonNull RefreshLayout refreshLayout, @NonNull HeaderStyleColor oldState, @NonNull HeaderStyleColor newState);

    void onOffsetChanged(int offset, int extent);

    int onFinish(@NonNull DateTimeSource source, boolean success);

    void setPrimaryColors(int... colors);
}
