/*
 * Repositions the player's settings popup when the observed view changes size while the popup is
 * showing. The popup is right-aligned within the control view and lifted by its own height plus a
 * margin.
 */
package app.ui.listeners;

import android.view.View;

import selnevia.instagram.video.downloader.photo.playcontrol.StyledPlayerControlView;

public final class PopupLayoutListener implements View.OnLayoutChangeListener {
    public final StyledPlayerControlView controlView;

    public PopupLayoutListener(StyledPlayerControlView controlView) {
        this.controlView = controlView;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom,
                                     int oldLeft, int oldTop, int oldRight, int oldBottom) {
        int changedWidth = right - left;
        int changedHeight = bottom - top;
        boolean popupSizeChanged =
                changedWidth != oldRight - oldLeft || changedHeight != oldBottom - oldTop;

        if (popupSizeChanged && this.controlView.settingsPopup.isShowing()) {
            this.controlView.refreshLayout();

            int popupWidth = this.controlView.settingsPopup.getWidth();
            int popupHeight = this.controlView.settingsPopup.getHeight();
            // Example: control width 1080, popup 400x300 and margin 24 give an x offset of 656 and
            // a y offset of -324. Passing -1 for width and height leaves the popup size as it is.
            int popupX = this.controlView.getWidth() - popupWidth;

            int margin = this.controlView.popupMargin;
            this.controlView.settingsPopup.update(
                    view, popupX - margin, -popupHeight - margin, -1, -1);
        }
    }
}
