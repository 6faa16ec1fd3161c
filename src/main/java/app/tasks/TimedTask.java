package app.tasks;

/**
 * A task that runs one step each time its timer fires (app.dispatch.DispatchRunnable kind 1, which
 * app.parse.TextRotator posts for itself): execute does the step and schedules the next one.
 */
public interface TimedTask {
    void execute();
}
