package app.state;

/** A value that its owner changes and listeners read: the latest value, null until one is set. */
public final class StateHolder {
    private volatile Object value;

    public Object getValue() {
        return value;
    }

    public void setValue(Object value) {
        this.value = value;
    }
}
