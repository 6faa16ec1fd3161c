/*
 * Executor that posts every task to the holder's main-looper Handler. Tasks run later on the main
 * thread, even when submitted from it.
 */
package app.dispatch6;

import androidx.annotation.NonNull;

import java.util.concurrent.Executor;

public final class MainHandlerExecutor implements Executor {
    public final DispatcherHolder holder;

    public MainHandlerExecutor(DispatcherHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void execute(@NonNull Runnable runnable) {
        holder.mainHandler.post(runnable);
    }
}
