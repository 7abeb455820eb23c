/*
 * Serializes SMB messages in one of two modes, chosen by kind. Kind 0 wraps a connection and
 * another ByteMessage, delegating size, header, text and unwrapping to it, and writes it through
 * sign, which places a 16-byte signature in the buffer. Kind 1 writes a negotiate body from a
 * dialect set held in payload and a client GUID held in source. Other operations fall back to
 * ByteMessage.
 */
package unnamed;

import java.util.Set;
import java.util.UUID;

    public final class NegotiateWrapper extends ByteMessage {

        // 0: wraps another message for signing, 1: negotiate request
        public final int kind;
        /**
         * Holds the Connection for kind 0; for kind 1, writeBody casts it to UUID and uses it as
         * the client GUID.
         */
        public Object source;
        /**
         * Holds the wrapped ByteMessage for kind 0; for kind 1, writeBody casts it to a Set of
         * SmbDialect.
         */
        public Object payload;

        /**
         * Leaves source and payload null, so both must be assigned before writeBody casts them.
         */
        public NegotiateWrapper(int structureSize, SmbDialect dialect, Channel4 messageType, long sessionId, long treeId) {
            super(structureSize, dialect, messageType, sessionId, treeId);
            this.kind = 1;
        }

        /**
         * Implicitly runs ByteMessage's no-argument constructor, while header values come from the
         * wrapped message.
         */
        public NegotiateWrapper(Connection session, ByteMessage message) {
            this.kind = 0;
            this.source = session;
            this.payload = message;
        }

        @Override
        public String toString() {
            switch (kind) {
                case 0:
                    return payload.toString();
                default:
                    return super.toString();
            }
        }

        @Override
        public void sign(PacketBuffer buffer) {
            switch (kind) {
                case 0:
                    ByteMessage message = (ByteMessage) payload;
                    try {
                        ((SessionState) message.getHeader()).flags |= 8L;
                        // The offset is captured before writing so that the signature position is
                        // relative to where this message starts.
                        int startOffset = buffer.offset;
                        SigningContext signingContext = new SigningContext(this, buffer);
                        message.sign(signingContext);
                        // After the wrapped message is written, the 16 signer bytes overwrite the
                        // buffer at 48 bytes past where it began.
                        System.arraycopy(signingContext.signer.getBytes(), 0, buffer.data, startOffset + 48, 16);
                    } catch (com.hierynomus.security.SecurityException e) {
                        ExceptionHandler.handle(e);
                    }
                    break;
                default:
                    super.sign(buffer);
            }
        }

        @Override
        public int size() {
            switch (kind) {
                case 0:
                    return ((ByteMessage) payload).size();
                default:
                    return super.size();
            }
        }

        @Override
        public void writeBody(PacketBuffer buffer) {
            switch (kind) {
                case 1:
                    buffer.writeShort(structureSize);
                    Set<SmbDialect> dialects = (Set<SmbDialect>) payload;
                    buffer.writeShort(dialects.size());
                    buffer.writeShort(1);
                    buffer.writeByte(2);

                    // If any dialect is 3.x, a warning is logged and nothing further is written to
                    // the body.
                    for (SmbDialect dialect : dialects) {
                        if (dialect.isSmb3x()) {
                            Log2.warn("SMB 3.x support is not yet implemented");
                            return;
                        }
                    }

                    buffer.writeReserved();
                    UUID clientGuid = (UUID) source;
                    // The GUID is written as the high 32 bits of its most significant half via
                    // writeLong, then two 16-bit pieces of that half, then the low half through
                    // longEncoder.
                    long leastSignificantBits = clientGuid.getLeastSignificantBits();
                    long mostSignificantBits = clientGuid.getMostSignificantBits();
                    buffer.writeLong(mostSignificantBits >>> 32);
                    buffer.writeShort(((int) (mostSignificantBits >>> 16 & 0xFFFF)));
                    buffer.writeShort(((int) (mostSignificantBits & 0xFFFF)));
                    Encoding.longEncoder.write(buffer, leastSignificantBits);
                    if (!dialects.contains(SmbDialect.SMB_3_1_1)) {
                        buffer.writeReserved();
                        buffer.writeReserved();
                        // Dialect codes are written as shorts, in the set's iteration order.
                        for (SmbDialect dialect : dialects) {
                            buffer.writeShort(dialect.code);
                        }
                        // Pads to an 8-byte boundary: with two dialects, 2 * 2 + 34 = 38, which
                        // leaves remainder 6, so the value 2 is written as one byte.
                        int remainder = (2 * dialects.size() + 34) % 8;
                        if (remainder > 0) {
                            buffer.writeByte(8 - remainder);
                        }
                        if (dialects.contains(SmbDialect.SMB_3_1_1)) {
                            Log2.warn("SMB 3.x support is not yet implemented");
                        }
                    } else {
                        Log2.warn("SMB 3.x support is not yet implemented");
                    }
                    break;
                default:
                    super.writeBody(buffer);
            }
        }

        @Override
        public PlaybackMarker getHeader() {
            switch (kind) {
                case 0:
                    return (SessionState) ((ByteMessage) payload).getHeader();
                default:
                    return super.getHeader();
            }
        }

        @Override
        public ByteMessage unwrap() {
            switch (kind) {
                case 0:
                    // Recurses through nested wrappers instead of stopping at the first wrapped
                    // message.
                    return ((ByteMessage) payload).unwrap();
                default:
                    return this;
            }
        }

        @Override
        public void write(PacketBuffer buffer) {
            switch (kind) {
                case 0:
                    // For kind 0, writing goes only through sign, which both writes and signs the
                    // wrapped message.
                    sign(buffer);
                    break;
                default:
                    super.write(buffer);
            }
        }
    }
