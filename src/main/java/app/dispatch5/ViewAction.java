package app.dispatch5;

/** Told the size (width and height in pixels) a view is to show its content at. */
public interface ViewAction {
    void invoke(int width, int height);
}
