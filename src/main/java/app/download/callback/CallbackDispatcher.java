/*
 * One Function1 serves several unrelated callbacks, and the type given at construction selects
 * which one runs. Type 0 returns its StoryStatus argument unchanged. Type 1 turns task state
 * changes into holding or releasing the shared wake lock kept by AppLaunchInitializer. Type 2 is a
 * download-start callback that does nothing. Any other type posts a ServiceValueSupplier event to
 * the event bus and does not use its argument.
 */
package app.download.callback;

import app.actions.ServiceValueSupplier;
import app.startup2.AppLaunchInitializer;
import app.util.WakeLockController;
import kotlin.Unit;
import events.EventBus;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import tasks.TaskState;
import story.status.StoryStatus;

import com.google.firebase.storage.q_2;
import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.kotlin.listener.DownloadListener2ExtensionKt;

public final class CallbackDispatcher implements Function1 {
    public final int type;

    public CallbackDispatcher(int type) {
        this.type = type;
    }

    /** createListener2's default task-start callback (DownloadListener2Extension): nothing to do. */
    private static Unit createListener2DefaultStart(DownloadTask task) {
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (type) {
            case 0:
                StoryStatus status = (StoryStatus) obj;
                return status;
            case 1:
                TaskState it = (TaskState) obj;
                Intrinsics.checkNotNullParameter(it, "it");
                WakeLockController controller = AppLaunchInitializer.wakeLockHolder;
                // Hold the wake lock while a task runs, release it once the task has ended.
                if (it == TaskState.DOING) {
                    controller.setWakeLockHeld(true);
                } else if (it == TaskState.STOP || it == TaskState.SUCCESS || it == TaskState.FAIL) {
                    controller.setWakeLockHeld(false);
                }
                // States other than DOING, STOP, SUCCESS and FAIL leave the wake lock as it is.
                return Unit.INSTANCE;
            case 2:
                return createListener2DefaultStart((DownloadTask) obj);
            default:
                // The argument is only cast; an object of another type throws ClassCastException
                // before the event is posted.
                q_2.b_2 snapshot = (q_2.b_2) obj;
                EventBus.instance.post(new ServiceValueSupplier(16));
                return Unit.INSTANCE;
        }
    }
}
