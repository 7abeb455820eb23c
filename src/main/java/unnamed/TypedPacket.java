/*
 * SMB-style packet whose type field picks how read and write handle the buffer. The constructor
 * with session details always gives type 4. For type 0, read walks a chain of variable-length
 * entries found at an offset from the session start and keeps them in entries. Other types skip a
 * fixed number of bytes.
 */
package unnamed;

import com.hierynomus.protocol.commons.buffer.Buffer.BufferException;

import java.nio.charset.Charset;
import java.util.ArrayList;

public final class TypedPacket extends ByteMessage {
    public final int type;
    /** The entries a type 0 packet carries, kept for its reader; null when it carries none. */
    public ArrayList entries;

    public TypedPacket(int type) {
        super();
        this.type = type;
    }

    public TypedPacket(int chan, SmbDialect dialect, Channel4 sessionId, long treeId, long messageId) {
        super(chan, dialect, sessionId, treeId, messageId);
        this.type = 4;
    }

    @Override
    public final void read(PacketBuffer buffer) throws BufferException {
        switch (this.type) {
            case 0:
                // Type 0 layout: 2 skipped bytes, an offset read through the buffer's encoding,
                // then a 16-bit total size.
                buffer.skip(2);
                Encoding encoding = buffer.encoding;
                int structStart = encoding.readCount(buffer);
                int entrySize = buffer.readUInt16();
                // When either the offset or the size is zero, no entries are parsed and entries
                // stays null.
                if (structStart > 0 && entrySize > 0) {
                    ArrayList list = new ArrayList<>();
                    // Offsets are relative to the session state's start position, not to the
                    // current buffer position.
                    int position = ((SessionState) this.marker).start + structStart;
                    buffer.position = position;
                    while (true) {
                        // Each entry holds a relative offset to the next entry, a FieldTag value
                        // and a byte length, then the text.
                        int next = (int) encoding.readValue(buffer);
                        FieldTag valueType = (FieldTag) LazyFactory.create(encoding.readValue(buffer), FieldTag.class, null);
                        long length = encoding.readValue(buffer);
                        Charset charset = Charsets.DEFAULT;
                        // The length is cast first and then halved to get a character count; for
                        // example, a length of 10 reads 5 characters.
                        String text = buffer.readString((int) length / 2, charset);
                        TaggedHolder holder = new TaggedHolder(18, false);
                        holder.tag = valueType;
                        holder.text = text;
                        list.add(holder);
                        // next is measured from the start of the current entry: an entry at 100
                        // with next 24 leads to 124, and 0 ends the chain.
                        if (next != 0) {
                            position += next;
                            buffer.position = position;
                        } else {
                            break;
                        }
                    }
                    this.entries = list;
                }
                // The position is always moved to the end of the block, start + offset + size,
                // whether or not entries were parsed.
                buffer.position = ((SessionState) this.marker).start + structStart + entrySize;
                return;
            case 1:
                buffer.skip(4);
                return;
            case 2:
                // Types 2 and any unlisted type rewind to the start of the buffer before skipping
                // 2 bytes; types 1 and 3 skip from the current position.
                buffer.rewind();
                buffer.skip(2);
                return;
            case 3:
                buffer.skip(2);
                return;
            default:
                buffer.rewind();
                buffer.skip(2);
                return;
        }
    }

    @Override
    public void write(PacketBuffer buffer) {
        // Type 1 writes the sequence and then a zero int, type 4 writes the sequence and a short
        // 2, and types 0 and 3 fall through to the parent writer.
        int sequence = this.sequence;
        switch (this.type) {
            case 1:
                buffer.writeInt(sequence);
                buffer.writeInt(0);
                return;
            case 2:
                buffer.writeInt(sequence);
                buffer.finish();
                buffer.abort();
                throw null;
            case 4:
                buffer.writeInt(sequence);
                buffer.writeShort(2);
                return;
            default:
                super.write(buffer);
                return;
        }
    }
}
