package app.deferred;

/** Work handed to a posted runnable (app.dispatch3.DispatchRunnable kind 1), which calls perform. */
public interface DeferredWork {
    void perform();
}
