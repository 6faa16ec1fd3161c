package app.dispatch3;

import java.util.ArrayDeque;

/**
 * Work queued to run later on one thread; {@link #dispatch} (DispatchRunnable kind 0, posted for it) runs what is
 * queued, in order, including work queued while it runs.
 */
public class QueuedDispatch {
    private final ArrayDeque<Runnable> queue = new ArrayDeque<>();

    public void enqueue(Runnable work) {
        synchronized (queue) {
            queue.add(work);
        }
    }

    public static void dispatch(QueuedDispatch owner) {
        while (true) {
            Runnable next;
            synchronized (owner.queue) {
                next = owner.queue.poll();
            }
            if (next == null) {
                return;
            }
            next.run();
        }
    }
}
