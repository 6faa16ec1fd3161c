package handlers;

/** An action a view hands to its owner, run when the view's control is used. */
public interface ActionCallback {
    void invoke();
}
