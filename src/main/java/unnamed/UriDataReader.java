package unnamed;

import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;

public interface UriDataReader {
    /**
     * Reads the data at uri from its stream. I/O failures propagate as IOException.
     */
    Object read(Uri uri, InputStream readCallback) throws IOException;
}
