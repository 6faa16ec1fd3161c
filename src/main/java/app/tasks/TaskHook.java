package app.tasks;

/** Run at one step of a task. */
public interface TaskHook {
    void a();
}
