package app.state;

/**
 * Runs an update when asked: a posted runnable (app.dispatch3.DispatchRunnable kind 7) sets {@link #requested}
 * before it calls {@link #process}, so process sees the request.
 */
public abstract class UpdateController {
    public boolean requested;

    public abstract void process();
}
