/*
 * Looks up a picked document's display name through the content resolver for content URIs, falls
 * back to the URI's last path segment, and returns an empty string instead of null.
 */
package app.files;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

/**
 * The display name of a picked document; import screens check its CCE_ prefix.
 */
public final class FileUtil {
    private FileUtil() {
    }

    public static String getFileName(Context context, Uri uri) {
        String name = null;
        // Other schemes skip the resolver query and go straight to the path segment.
        if ("content".equals(uri.getScheme())) {
            Cursor cursor = context.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null);
            if (cursor != null) {
                try {
                    // A row whose name column is null counts as no name.
                    if (cursor.moveToFirst() && !cursor.isNull(0)) {
                        name = cursor.getString(0);
                    }
                } finally {
                    cursor.close();
                }
            }
        }
        if (name == null) {
            name = uri.getLastPathSegment();
        }
        // Callers can test the prefix without a null check.
        return name == null ? "" : name;
    }
}
