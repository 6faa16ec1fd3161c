package app.tasks2;

/**
 * A job posted to run later: TaskRunnable kind 0 runs it through runScheduled, which does the
 * job's work (execute).
 */
public interface ScheduledJob {
    void execute();

    static void runScheduled(ScheduledJob job) {
        job.execute();
    }
}
