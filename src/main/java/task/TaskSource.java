/*
 * Source of a task result that accepts completion callbacks run on a given executor, plus a
 * TaskResult listener.
 */
package task;

import result.TaskResult;

import java.util.concurrent.Executor;

public interface TaskSource {
    void addOnCompleteListener(Executor executor, ResultCallback resultCallback);

    void setListener(TaskResult taskResult);
}
