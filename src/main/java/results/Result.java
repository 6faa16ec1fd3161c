package results;

/** A result handed to listeners; its Builder is what the event was built from. */
public class Result {
    public static class Builder {
    }
}
