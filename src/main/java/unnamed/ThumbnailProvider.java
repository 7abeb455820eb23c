package unnamed;

import android.database.Cursor;
import android.net.Uri;

/**
 * Looks up the media store's thumbnail of a content uri: a cursor over the thumbnail's file path
 * (the caller closes it), or null.
 */
public interface ThumbnailProvider {
    Cursor queryThumbnailByUri(Uri uri);
}
