package unnamed;

import androidx.datastore.core.CorruptionException;

import java.io.FileInputStream;
import java.io.IOException;

/**
 * Converts values to and from file streams; readFrom reports unreadable data as a
 * CorruptionException.
 */
public interface ObjectSerializer {

    /** Reads a value from the given stream. */
    Object readFrom(FileInputStream input) throws CorruptionException;

    /** Writes the given value to the given stream. */
    void writeTo(Object t, WrappedOutputStream output) throws IOException;

    /** Returns the default value. */
    Object getDefaultValue();
}
