/*
 * Reads a long, which may throw IOException, and reports `available()`.
 */
package unnamed;

import java.io.IOException;

public interface StreamSource {
    long readLong() throws IOException;
    int available();
}
