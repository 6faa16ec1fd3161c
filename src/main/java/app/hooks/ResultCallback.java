package app.hooks;

/** Told of one result. */
public interface ResultCallback {
    void invoke(Object result);
}
