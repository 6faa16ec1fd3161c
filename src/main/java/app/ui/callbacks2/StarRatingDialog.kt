package app.ui.callbacks2

import android.os.Bundle
import android.widget.RatingBar
import android.view.View
import app.dialog.BaseDialog
import app.tasks.TaskRunner
import selnevia.instagram.video.downloader.photo.R
import selnevia.instagram.video.downloader.photo.app.App
import selnevia.instagram.video.downloader.photo.main.MainActivity

/**
 * The five-star rating prompt over the main screen. Picking stars records them in [starRating] and, after a short
 * pause that lets the picked stars show, closes the dialog and hands it to the rating step (TaskRunner, default
 * kind): five stars lead to the store review, fewer to the feedback form. [ratingSubmitted] keeps a second pick
 * from starting the step again until it ran.
 */
open class StarRatingDialog(@JvmField val activity: MainActivity) : BaseDialog(activity, R.style.Kt2_Theme_Dialog) {

    /** The stars picked (1 to 5; 0 before a pick). */
    @JvmField
    var starRating: Int = 0

    /** Set when a pick starts the rating step; the step clears it. */
    @JvmField
    var ratingSubmitted: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_star_rating)
        findViewById<View>(R.id.star_rating_close).setOnClickListener { dismissSafely() }
        findViewById<RatingBar>(R.id.star_rating_bar).setOnRatingBarChangeListener { _, rating, fromUser ->
            if (fromUser && !ratingSubmitted && rating >= 1f) {
                ratingSubmitted = true
                starRating = rating.toInt()
                App.mainHandler.postDelayed({
                    dismissSafely()
                    TaskRunner(this, RATING_STEP).run()
                }, PICK_DELAY_MS)
            }
        }
    }

    companion object {
        /** The TaskRunner kind of the rating step (its default branch). */
        const val RATING_STEP = 18

        /** How long the picked stars stay on screen before the step runs. */
        const val PICK_DELAY_MS = 300L
    }
}
