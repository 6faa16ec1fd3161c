package runner;

/**
 * The posted job under the name app.dispatch5.DispatchRunnable kind 4 casts to; it is the same job
 * as app.tasks2.ScheduledJob, so one object serves both.
 */
public interface ScheduledJob extends app.tasks2.ScheduledJob {
}
