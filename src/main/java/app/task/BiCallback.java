/*
 * A Function2 that bundles two callbacks selected by flag. Flag 0 takes completed and total counts
 * and updates the download progress banner of a PersonalActivity. Any other flag passes a
 * DownloadTask and a Map to the DownloadListener's connectTrialStart. The constructor takes target
 * before flag.
 */
package app.task;

import selnevia.instagram.video.downloader.photo.R;
import app.compat.measurement.CoroutineScopes;
import app.core.ViewUtils2;
import app.binding.MainContentBaseBinding;
import app.ui.callbacks.NotificationPermissionHelper;

import com.liulishuo.okdownload.DownloadListener;
import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.kotlin.listener.DownloadListenerExtensionKt;

import selnevia.instagram.video.downloader.photo.personal.PersonalActivity;

import java.util.Map;

import android.view.View;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.Job;

public final class BiCallback implements Function2 {

    public final int flag;
    public final Object target;

    public BiCallback(Object target, int flag) {
        this.flag = flag;
        this.target = target;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        {
            Object friend = this.target;
            switch(this.flag) {
                // arg1 and arg2 must be non-null Integers, or unboxing throws before the try block
                // is entered.
                case 0:
                    int completed = (Integer) arg1;
                    int total = (Integer) arg2;
                    Object companion = PersonalActivity.Companion.getPendingLoader();
                    PersonalActivity target = (PersonalActivity) friend;
                    try {
                        // The banner is shown only for more than one download. For example, 2 of 5
                        // shows "2/5" through the format string, while a total of 0 or 1 hides the
                        // banner.
                        if (total > 1) {
                            MainContentBaseBinding binding2 = target.binding;
                            // binding must already be set on the activity, otherwise an
                            // UninitializedPropertyAccessException is thrown, which the catch
                            // below then absorbs.
                            if (binding2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            View progressLayout = binding2.firstLayout;
                            progressLayout.setVisibility(0);
                            MainContentBaseBinding binding3 = target.binding;
                            if (binding3 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            binding3.fifthText.setText(ViewUtils2.INSTANCE.getFormattedString(target, R.string.download_progress_count, completed + "/" + total));
                        } else {
                            MainContentBaseBinding binding4 = target.binding;
                            if (binding4 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            View progressLayout2 = binding4.firstLayout;
                            progressLayout2.setVisibility(8);
                        }
                        // Both counts at zero mark the end of a batch. The previous finisher job
                        // is cancelled before a new toast coroutine is launched in the activity's
                        // lifecycle scope, so at most one such job is kept in finisher.
                        if (completed == 0 && total == 0) {
                            Job job = target.finisher;
                            if (job != null) {
                                job.cancel(null);
                            }
                            target.finisher = kotlinx.coroutines.BuildersKt.launch(CoroutineScopes.lifecycleScope(target), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new DownloadCompleteToastCoroutine(target, null));
                            NotificationPermissionHelper.checkNotificationPermission(target.notificationHelper);
                        }
                        return Unit.INSTANCE;

                    } catch (Throwable t) {
                        ResultKt.createFailure(t);
                    }
                    return Unit.INSTANCE;

                // The DownloadListener in target receives the task and the response map unchanged.
                default:
                    DownloadTask task = (DownloadTask) arg1;
                    Map info = (Map) arg2;
                    DownloadListener listener = (DownloadListener) friend;
                    { listener.connectTrialStart(task, info); return Unit.INSTANCE; }
            }
        }
    }

}
