package app.updates;

/** An update that was posted to run later and applies itself when it comes up (TaskRunnable kind 6). */
public interface PostedUpdate {
    void apply();
}
