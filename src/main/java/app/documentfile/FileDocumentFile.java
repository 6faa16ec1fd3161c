/*
 * A document-file variant that holds a plain java.io.File reference.
 */
package app.documentfile;

import java.io.File;

public final class FileDocumentFile extends AbstractDocumentFile {
    public File file;
}
