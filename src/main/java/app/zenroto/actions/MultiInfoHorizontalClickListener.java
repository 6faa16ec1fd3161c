/*
 * Handles the two buttons of a horizontal info layout, and which button it serves depends on the
 * constructor used. Every click first logs an analytics event carrying the layout's source tag,
 * then forwards to the presenter. Mode 0 opens the more menu. Any other mode logs an extract click
 * or a play click, chosen by the layout's enabled flag, and passes that flag to onExtractClick.
 */
package app.zenroto.actions;

import kotlin.Unit;

import android.os.Bundle;
import android.view.View;

import app.core.EventTracker;
import app.core.EventTracker;
import app.preview.ZenroToPresenter;

import selnevia.instagram.video.downloader.photo.zenroto.infolayout.MultiInfoHorizontalLayout;

public final class MultiInfoHorizontalClickListener implements View.OnClickListener {
    /**
     * Set only by the constructors, to 0 or 1; onClick treats every non-zero value as the
     * extract/play case.
     */
    public final int mode;
    public final ZenroToPresenter callback;
    public final MultiInfoHorizontalLayout layout;

    /**
     * Argument order selects the mode: layout first gives mode 1, the extract/play listener.
     */
    public MultiInfoHorizontalClickListener(MultiInfoHorizontalLayout multiInfoHorizontalLayout, ZenroToPresenter obj_callback) {
        this.mode = 1;
        this.layout = multiInfoHorizontalLayout;
        this.callback = obj_callback;
    }

    /**
     * Presenter first gives mode 0, the more-menu listener.
     */
    public MultiInfoHorizontalClickListener(ZenroToPresenter obj_callback, MultiInfoHorizontalLayout multiInfoHorizontalLayout) {
        this.mode = 0;
        this.callback = obj_callback;
        this.layout = multiInfoHorizontalLayout;
    }

    @Override
    public final void onClick(View it) {
        int i;
        String str;
        switch (this.mode) {
            case 0: {
                i = MultiInfoHorizontalLayout.mode;
                String str_mult_info_layout_more_click = "mult_info_layout_more_click";
                Bundle bundle = new Bundle();
                String sourceTag = layout.sourceTag;
                // The layout's source tag is sent as the event's "type" parameter, here and in the
                // other branch.
                bundle.putString("type", sourceTag);
                EventTracker.logEvent(str_mult_info_layout_more_click, bundle);

                callback.showMoreMenu();

                return;
            }
            default: {
                i = MultiInfoHorizontalLayout.mode;
                boolean z = layout.enabled;
                // The event name follows the same flag that is then passed to the presenter. For
                // example, enabled true logs an extract click and calls onExtractClick(true),
                // while false logs a play click and calls onExtractClick(false).
                if (z) {
                    str = "mult_info_layout_extract_click";
                } else {
                    str = "mult_info_layout_play_click";
                }
                String str_mult_info_layout_extract_click = str;
                Bundle bundle = new Bundle();
                String sourceTag = layout.sourceTag;
                bundle.putString("type", sourceTag);
                EventTracker.logEvent(str_mult_info_layout_extract_click, bundle);

                z = layout.enabled;
                callback.onExtractClick(z);

                return;
            }
        }
    }

}
