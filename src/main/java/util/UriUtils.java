package util;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

/** Reads the file path that a content provider keeps for a row. */
public final class UriUtils {

    private UriUtils() {
    }

    /**
     * The "_data" column (the file path) of the first row the query gives, or null when the
     * uri is null, nothing matches or the provider refuses the query.
     */
    public static String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        if (uri == null) {
            return null;
        }
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{"_data"}, selection, selectionArgs, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex("_data");
                return index >= 0 ? cursor.getString(index) : null;
            }
        } catch (RuntimeException e) {
            return null;
        }
        return null;
    }
}
