/*
 * Declares a buffered byte source that is both an okio Source and a NIO ReadableByteChannel. It
 * adds reads of primitives, strings and byte strings, prefix and index searches, an Options-based
 * select, bulk drains to a Buffer or UTF-8 string, and access to its backing Buffer.
 */
package unnamed;

import okio.Buffer;
import okio.Options;
import okio.Source;

import java.io.EOFException;
import java.io.InputStream;
import java.nio.channels.ReadableByteChannel;
import java.nio.charset.Charset;

public interface BufferedSource extends Source, ReadableByteChannel {
   byte readByte();

   int readInt();

   short readShort();

   boolean request(long byteCount);

   void skip(long byteCount);

   boolean startsWith(RawResource bytes);

   long indexOfBytes(RawResource bytes);

   long indexOfBytesFrom(RawResource bytes);

   RawResource readByteString(long byteCount);

   boolean exhausted();

   String readString(Charset charset);

   String readUtf8(long byteCount);

   InputStream inputStream();

   int select(Options options);

   long readAllTo(Buffer sink);

   String readUtf8All();

   /**
    * require reports missing bytes by throwing EOFException, while request returns a boolean, so a
    * caller picks between an exception and a flag for short input.
    */
   void require(long byteCount) throws EOFException;

   String readUtf8Exactly(long limit) throws EOFException;

   Buffer buffer();
}
