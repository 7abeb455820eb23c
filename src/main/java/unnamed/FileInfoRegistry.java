/*
 * Maps file-information classes to their codec objects in two static tables, filled once when the
 * class loads. lookupInfo reads only infoByClass, so a class registered only in handlersByClass,
 * such as BrandType, still gets null there. readFileInfo reads a fixed run of fields from a
 * ByteReader and keeps only the leading long.
 */
package unnamed;

import com.hierynomus.protocol.commons.buffer.Buffer;

import java.util.HashMap;

public abstract class FileInfoRegistry {
   /**
    * Raw, mutable HashMaps filled in the static block. Class initialization completes before other
    * threads can use the class, so reads need no lock as long as nothing writes to the maps
    * afterwards.
    */
   public static final HashMap infoByClass = new HashMap();
   public static final HashMap handlersByClass = new HashMap();

   public static FileInfoCodec lookupInfo(Class fileInfoClass) {
      FileInfoCodec fileInfoCodec = (FileInfoCodec) infoByClass.get(fileInfoClass);
      if (fileInfoCodec != null) {
         return fileInfoCodec;
      }
      // An unregistered class is logged as an error and answered with null, not an exception, so
      // callers must check for null.
      Logger2.logError(HashUtils.messageFor(fileInfoClass, "FileInformationClass not supported - "));
      return null;
   }

   public static TimestampedValue readFileInfo(ByteReader reader) throws Buffer.BufferException {
      // Each call advances the reader, so the order is fixed. The long must be read after validate
      // and before the skip, the two bytes and the two skipped bytes. Those later fields are
      // consumed only so that the reader ends past them.
      reader.encoding.validate(reader);
      Encoding encoding = reader.encoding;
      long readLong = encoding.readLong(reader);
      encoding.skip(reader);
      reader.readByte();
      reader.readByte();
      reader.skipBytes(2);
      // Only the timestamp is set on the new value; the bytes read after the long are dropped.
      TimestampedValue timestampedValue = new TimestampedValue();
      timestampedValue.timestamp = readLong;
      return timestampedValue;
   }

   static {
      // IndexedFileInfoCodec is built with the indices 0 through 13, each used exactly once across
      // the block.
      infoByClass.put(FileBasicInfo.class, new IndexedFileInfoCodec(9));
      infoByClass.put(FileStandardInfo.class, new IndexedFileInfoCodec(10));
      infoByClass.put(FileNetworkOpenInfo.class, new IndexedFileInfoCodec(11));
      Class<TimestampHolder> cls = TimestampHolder.class;
      // The same FieldCodec instance goes into both maps for TimestampHolder, and likewise at 121
      // and 130 for TimedQuad and FileNameInfo. A lookup in either map therefore returns one
      // shared object.
      FieldCodec FieldCodec = new FieldCodec(1);
      infoByClass.put(cls, FieldCodec);
      handlersByClass.put(TimestampHolder.class, FieldCodec);
      Class<TimedQuad> cls2 = TimedQuad.class;
      FieldCodec FieldCodec2 = new FieldCodec(2);
      infoByClass.put(cls2, FieldCodec2);
      handlersByClass.put(TimedQuad.class, FieldCodec2);
      // ObjectFieldCodec entries go only into handlersByClass, so lookupInfo answers null for
      // these classes.
      handlersByClass.put(BrandType.class, new ObjectFieldCodec(2));
      infoByClass.put(FileIdInfo.class, new IndexedFileInfoCodec(12));
      infoByClass.put(EmptyImplementation.class, new IndexedFileInfoCodec(13));
      handlersByClass.put(GeneralUtils.class, new ObjectFieldCodec(3));
      infoByClass.put(FileAccessInfo.class, new IndexedFileInfoCodec(0));
      Class<FileNameInfo> cls3 = FileNameInfo.class;
      FieldCodec FieldCodec3 = new FieldCodec(0);
      infoByClass.put(cls3, FieldCodec3);
      handlersByClass.put(FileNameInfo.class, FieldCodec3);
      infoByClass.put(FileCompressionInfo.class, new IndexedFileInfoCodec(1));
      infoByClass.put(TimestampedValue.class, new IndexedFileInfoCodec(2));
      infoByClass.put(FilePositionInfo.class, new IndexedFileInfoCodec(3));
      infoByClass.put(FileLinkInfo.class, new IndexedFileInfoCodec(4));
      infoByClass.put(LongNamedItem.class, new IndexedFileInfoCodec(5));
      infoByClass.put(FileDispositionInfo.class, new IndexedFileInfoCodec(6));
      infoByClass.put(FileAllocationInfo.class, new IndexedFileInfoCodec(7));
      infoByClass.put(FileEndOfFileInfo.class, new IndexedFileInfoCodec(8));
      handlersByClass.put(Preconditions.class, new ObjectFieldCodec(0));
      handlersByClass.put(FileStreamInfo.class, new ObjectFieldCodec(1));
   }
}
