package app.ui.callbacks2;

import selnevia.instagram.video.downloader.photo.main.MainActivity;

/**
 * The rating dialog as the main screen's download-count observer opens it ("dialog_score"): the five-star
 * dialog of {@link StarRatingDialog} (its stars animate in), over the main screen.
 */
public class AnimatedStarRatingDialog extends StarRatingDialog {

    public AnimatedStarRatingDialog(MainActivity activity) {
        super(activity);
    }
}
