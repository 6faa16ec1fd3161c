/*
 * Callback that receives a Task once it has completed.
 */
package task;

public interface ResultCallback<T> {
    void onComplete(Task<T> task);
}
