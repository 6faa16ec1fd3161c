package app.ui.listeners;

/** Told of a state change by a posted runnable (app.dispatch3.DispatchRunnable kind 2 passes state 2). */
public interface StateNotifier {
    void notifyState(int state);
}
