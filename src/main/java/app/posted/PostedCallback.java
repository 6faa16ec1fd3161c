package app.posted;

/** Told that the task it posted has come up on the handler (TaskRunnable kind 1). */
public interface PostedCallback {
    void onPosted();
}
