/*
 * A queued task that, while holding the manager's lock, registers a completion source as pending,
 * counts one more connection use, and forwards the wrapped request to the manager. The
 * CompletionListener attached to the source's task lets the manager react once that task finishes.
 */
package app.tasks3;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class ConnectTask extends RenameClick {
    public final ConnectionManager manager;
    public final TaskCompletionSource completionSource;
    public final RenameClick request;

    public ConnectTask(ConnectionManager manager, TaskCompletionSource source, TaskCompletionSource completionSource, RenameClick request) {
        // The first source goes to the base class, while completionSource is the one tracked as
        // pending.
        super(source);
        this.manager = manager;
        this.completionSource = completionSource;
        this.request = request;
    }

    @Override
    public final void execute() {
        synchronized (this.manager.lock) {
            ConnectionManager manager = this.manager;
            TaskCompletionSource completionSource = this.completionSource;
            manager.pendingTasks.add(completionSource);
            completionSource.getTask().addOnCompleteListener(new CompletionListener(manager, completionSource));
            // getAndIncrement returns the old count, so only the first caller sees 0. Later
            // callers log that the service is already connected but still send the request.
            if (this.manager.connectCount.getAndIncrement() > 0) {
                this.manager.logger.log("Already connected to the service.");
            }
            ConnectionManager.sendRequest(this.manager, this.request);
        }
    }
}
