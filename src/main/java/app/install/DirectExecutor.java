package app.install;

import java.util.concurrent.Executor;

/** Runs each task at once on the calling thread (WorkRunnable kind 16 writes the profile with it). */
public final class DirectExecutor implements Executor {
    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
