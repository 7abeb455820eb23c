/*
 * Contract for reading shorts, ints, counted byte runs and skips from binary input, each able to
 * fail with IOException.
 */
package unnamed;

import java.io.IOException;

public interface BinaryReader {
   short readShort() throws IOException;

   int readInt() throws IOException;

   int readBytes(int byteCount, byte[] buffer) throws IOException;

   long skip(long count) throws IOException;
}
