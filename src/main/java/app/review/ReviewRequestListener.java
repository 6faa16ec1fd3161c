/*
 * A completion listener that marks its task done in a shared flag. If a second shared flag is
 * already set, it starts a fresh in-app review request. The two BooleanRef objects are shared with
 * the code that created this listener, so each side can see the other's progress. The result of
 * the new request is stored by ResultHandler kind 0.
 */
package app.review;

import app.compat.measurement.ReviewHolder;

import kotlin.jvm.internal.Ref.BooleanRef;
import kotlin.jvm.internal.Intrinsics;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;

import selnevia.instagram.video.downloader.photo.main.MainActivity;

public final class ReviewRequestListener implements OnCompleteListener {
    public final BooleanRef firstFlag;
    public final BooleanRef secondFlag;
    public final MainActivity activity;

    public ReviewRequestListener(BooleanRef firstFlag, BooleanRef secondFlag, MainActivity activity) {
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.activity = activity;
    }

    @Override // com.google.android.gms.tasks.OnCompleteListener
    public final void onComplete(Task it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // The first flag is set before the second is checked, so it records completion whether or
        // not a review request follows.
        this.firstFlag.element = true;
        if (this.secondFlag.element) {
            // reviewInfo is cleared just before the null test below, so the test passes and a new
            // ReviewManager and review flow are requested.
            ReviewHolder.reviewInfo = null;
            MainActivity context = this.activity;
            Intrinsics.checkNotNullParameter(context, "context");
            if (ReviewHolder.reviewInfo == null) {
                ReviewManager manager = ReviewManagerFactory.create(context);
                Intrinsics.checkNotNullExpressionValue(manager, "create(...)");
                ReviewHolder.reviewManager = manager;
                Task reviewFlowTask = manager.requestReviewFlow();
                Intrinsics.checkNotNullExpressionValue(reviewFlowTask, "requestReviewFlow(...)");
                // ReviewHolder.reviewInfo is filled only if this request succeeds.
                reviewFlowTask.addOnCompleteListener(new ResultHandler(0));
            }
        }
    }
}
