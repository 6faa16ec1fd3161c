/*
 * Document file backed by a content URI. exists asks the ContentResolver for the document_id
 * column and reports whether at least one row comes back.
 */
package app.documentfile;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.util.Log;

public final class UriDocumentFile extends AbstractDocumentFile {
    public final Context context;
    public final Uri uri;

    public UriDocumentFile(Context context, Uri uri) {
        this.context = context;
        this.uri = uri;
    }

    public final boolean exists() {
        Uri uri = this.uri;
        ContentResolver contentResolver = context.getContentResolver();
        boolean found = false;
        Cursor cursor = null;
        try {
            cursor = contentResolver.query(uri, new String[]{"document_id"}, null, null, null);
            if (cursor.getCount() > 0) {
                found = true;
            }
        } catch (Exception e) {
            Log.w("DocumentFile", "Failed query: " + e);
        } finally {
            StatusRepository.closeQuietly(cursor);
        }
        return found;
    }
}
