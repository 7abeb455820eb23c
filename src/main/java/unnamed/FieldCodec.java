/*
 * Encodes and decodes one of three binary record shapes, chosen by the classId fixed at
 * construction. 0 is one unsigned 32-bit value and 1 is a 64-bit timestamp. Any other id is four
 * UInt64 values, a 32-bit timestamp and four padding bytes. decode reads through the
 * PacketReader's endianness and encode writes through the PacketBuffer, both switching on the same
 * classId so that each shape is read back the way it was written.
 */
package unnamed;

import com.hierynomus.protocol.commons.buffer.Buffer;

public final class FieldCodec implements Encodable, Decodable {
    public final int classId;

    public FieldCodec(int i) {
        this.classId = i;
    }

    @Override
    public final Expirable decode(PacketReader packetReader) throws Buffer.BufferException {
        switch (this.classId) {
            case 0:
                UInt32Holder uInt32Holder = new UInt32Holder();
                // The unsigned 32-bit read returns a long; narrowing to int keeps the bit pattern,
                // so values above 2147483647 become negative.
                uInt32Holder.value = (int) packetReader.endianness.readUInt32(packetReader);
                return uInt32Holder;
            case 1:
                TimestampHolder timestampHolder = new TimestampHolder();
                timestampHolder.timestamp = packetReader.endianness.readUInt64(packetReader);
                return timestampHolder;
            default:
                UInt64 readUInt64 = DisplayUtils.readUInt64(packetReader);
                UInt64 readUInt642 = DisplayUtils.readUInt64(packetReader);
                UInt64 readUInt643 = DisplayUtils.readUInt64(packetReader);
                UInt64 readUInt644 = DisplayUtils.readUInt64(packetReader);
                long readUInt32 = packetReader.endianness.readUInt32(packetReader);
                // Skips the four padding bytes that encode writes as zero, leaving the reader at
                // the end of the record.
                packetReader.skipBytes(4);
                return new TimedQuad(readUInt64, readUInt642, readUInt643, readUInt644, readUInt32);
        }
    }

    @Override
    public final int getSize() {
        switch (this.classId) {
            case 0:
                return 16;
            case 1:
                return 19;
            default:
                return 4;
        }
    }

    @Override
    public final void encode(BrandType brandType, PacketBuffer packetBuffer) {
        switch (this.classId) {
            case 0:
                // Masking with 4294967295L restores the unsigned value of a negative int before
                // writing, e.g. -1 becomes 4294967295.
                packetBuffer.writeUInt32(((UInt32Holder) (Object) brandType).value & 4294967295L);
                return;
            case 1:
                packetBuffer.endianness.writeUInt64(packetBuffer, ((TimestampHolder) (Object) brandType).timestamp);
                return;
            default:
                // The cast expects the record type that decode produces for this classId; any
                // other object throws ClassCastException.
                TimedQuad timedQuad = (TimedQuad) (Object) brandType;
                DisplayUtils.writeUInt64(timedQuad.first, packetBuffer);
                DisplayUtils.writeUInt64(timedQuad.second, packetBuffer);
                DisplayUtils.writeUInt64(timedQuad.third, packetBuffer);
                DisplayUtils.writeUInt64(timedQuad.fourth, packetBuffer);
                packetBuffer.writeUInt32(timedQuad.timestamp);
                packetBuffer.writeUInt32(0L);
                return;
        }
    }
}
