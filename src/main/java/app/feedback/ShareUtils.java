package app.feedback;

/** The data of a load (what was loaded) that a load event reports to its listeners. */
public final class ShareUtils {
}
