package app.documentfile;

/**
 * Base of the app's document files (a single content uri, a plain file): what they share is that
 * each answers for one document.
 */
public abstract class AbstractDocumentFile {
    protected AbstractDocumentFile() {
    }
}
