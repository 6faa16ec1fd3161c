package app.compat.measurement

import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager

/** The in-app review manager and the review flow it last handed out, kept for the next launch. */
object ReviewHolder {
    @JvmField
    var reviewManager: ReviewManager? = null

    @JvmField
    var reviewInfo: ReviewInfo? = null
}
