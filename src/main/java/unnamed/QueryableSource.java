/*
 * Closeable source of Cursor results for a Uri, a projection and selection arguments.
 */
package unnamed;

import android.database.Cursor;
import android.net.Uri;

public interface QueryableSource {
   void close();

   Cursor query2(Uri uri, String[] projection, String[] selectionArgs);
}
