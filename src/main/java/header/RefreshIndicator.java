/*
 * Contract for a pull-to-refresh indicator: it exposes its view and spinner style, is told when it
 * is attached to a container with previous and current header colours, tracks offset changes, and
 * returns an int once a refresh finishes.
 */
package header;

import android.view.View;

import androidx.annotation.NonNull;

import refresh.RefreshContainer;

import app.ordering.HeaderStyleColor;
import app.ordering.Mode;

public interface RefreshIndicator {
    @NonNull
    Mode getSpinnerStyle();

    @NonNull
    View getView();

    void onInitialized(@NonNull RefreshContainer refreshContainer, @NonNull HeaderStyleColor previous, @NonNull HeaderStyleColor current);

    void onOffsetChanged(int offset, int extent);

    int onFinish(@NonNull DateTimeSource source, boolean success);

    void setPrimaryColors(int... colors);
}
