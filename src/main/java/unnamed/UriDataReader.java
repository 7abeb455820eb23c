package unnamed;

import android.net.Uri;

import java.io.IOException;

public interface UriDataReader {
    /**
     * Reads the data at uri, reporting through readCallback. I/O failures propagate as
     * IOException.
     */
    Object read(Uri uri, ReadCallback readCallback) throws IOException;
}
