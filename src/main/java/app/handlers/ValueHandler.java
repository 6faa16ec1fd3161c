package app.handlers;

/** Handles one value. */
public interface ValueHandler {
    void accept(Object value);
}
