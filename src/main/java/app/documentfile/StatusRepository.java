package app.documentfile;

/** Quiet closing of the cursors and streams the document files open. */
public final class StatusRepository {
    private StatusRepository() {
    }

    /** Closes closeable unless it is null; a failure while closing is dropped. */
    public static void closeQuietly(AutoCloseable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (RuntimeException rethrown) {
            throw rethrown;
        } catch (Exception ignored) {
        }
    }
}
