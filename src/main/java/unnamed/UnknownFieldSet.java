/*
 * A growable list of protobuf (tag, value) pairs kept in two parallel arrays, where count marks
 * how many slots are in use. The low 3 bits of each tag hold the wire type and the remaining bits
 * the field number. The wire type decides how the value is cast, written and sized. storeField
 * appends pairs only while the set is mutable, growing the arrays through ensureCapacity. writeTo
 * and getSerializedSize walk the same entries, and getSerializedSize caches its result. equals and
 * hashCode look only at the first count entries.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzaeg;

import java.io.IOException;
import java.util.Arrays;

public final class UnknownFieldSet {
    /**
     * A shared empty instance marked immutable, so storeField on it goes to throwImmutable.
     */
    public static final UnknownFieldSet DEFAULT_INSTANCE = new UnknownFieldSet(0, new int[0], new Object[0], false);
    public int count;
    public int[] tags;
    public Object[] objects;
    public boolean isMutable;
    /**
     * A value of -1 means the size has not been computed yet.
     */
    public int memoizedSerializedSize;

    public UnknownFieldSet(int count, int[] tags, Object[] objects, boolean isMutable) {
        this.memoizedSerializedSize = -1;
        this.count = count;
        this.tags = tags;
        this.objects = objects;
        this.isMutable = isMutable;
    }

    /**
     * A new mutable set starts with room for 8 entries.
     */
    public static UnknownFieldSet newInstance() {
        return new UnknownFieldSet(0, new int[8], new Object[8], true);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && (obj instanceof UnknownFieldSet)) {
            UnknownFieldSet unknownFieldSet = (UnknownFieldSet) obj;
            // Only the first count slots are compared, so sets whose arrays differ in capacity can
            // still be equal.
            if (this.count == unknownFieldSet.count) {
                int[] ownTags = this.tags;
                int[] otherTags = unknownFieldSet.tags;
                for (int i2 = 0; i2 < this.count; i2++) {
                    if (ownTags[i2] != otherTags[i2]) {
                        return false;
                    }
                }
                Object[] ownObjects = this.objects;
                Object[] otherObjects = unknownFieldSet.objects;
                int i3 = this.count;
                for (int i4 = 0; i4 < i3; i4++) {
                    if (!ownObjects[i4].equals(otherObjects[i4])) {
                        return false;
                    }
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Mixes count, the tags and the values, reading only the first count entries, which keeps
        // it consistent with equals. Example for an empty set: i2=527, i3=17,
        // i5=(527*31+17)*31=506974, and with i7=17 the result is 506991.
        int i = this.count;
        int i2 = i + 527;
        int[] tagArray = this.tags;
        int i3 = 17;
        for (int i4 = 0; i4 < i; i4++) {
            i3 = (i3 * 31) + tagArray[i4];
        }
        int i5 = ((i2 * 31) + i3) * 31;
        Object[] objectArray = this.objects;
        int i6 = this.count;
        int i7 = 17;
        for (int i8 = 0; i8 < i6; i8++) {
            i7 = (i7 * 31) + objectArray[i8].hashCode();
        }
        return i5 + i7;
    }

    public final void writeTo(RemoteCallAdapter remoteCallAdapter) throws IOException {
        FieldWriter fieldWriter = (FieldWriter) remoteCallAdapter.writer;
        if (this.count != 0) {
            for (int i = 0; i < this.count; i++) {
                int i2 = this.tags[i];
                Object obj = this.objects[i];
                // Example: tag 26 (binary 11010) gives wire type 2, length-delimited, and field
                // number 3.
                int i3 = i2 & 7;
                int i4 = i2 >>> 3;
                switch (i3) {
                    case 0:
                        fieldWriter.writeUInt64(((Long) obj).longValue(), i4);
                        break;
                    case 1:
                        fieldWriter.writeFixed64(((Long) obj).longValue(), i4);
                        break;
                    case 2:
                        fieldWriter.writeBytes(i4, (MessageMode) obj);
                        break;
                    case 3:
                        // A group is written as a start-group tag, the nested set written
                        // recursively, and a matching end-group tag.
                        fieldWriter.writeTag(i4, 3);
                        ((UnknownFieldSet) obj).writeTo(remoteCallAdapter);
                        fieldWriter.writeTag(i4, 4);
                        break;
                    case 5:
                        fieldWriter.writeFixed32(i4, ((Integer) obj).intValue());
                        break;
                    default:
                        // Wire types 4, 6 and 7 have no stored form here and end the write through
                        // the exception handler.
                        ExceptionHandler.handle(new zzaeg());
                        return;
                }
            }
        }
    }

    public final int getSerializedSize() {
        int i = this.memoizedSerializedSize;
        // Returns the cached size once it has been computed.
        if (i != -1) {
            return i;
        }
        int i2 = 0;
        for (int i3 = 0; i3 < this.count; i3++) {
            int i4 = this.tags[i3];
            int i5 = i4 >>> 3;
            int computeTagSize;
            int computeSize;
            switch (i4 & 7) {
                case 0:
                    long longValue = ((Long) this.objects[i3]).longValue();
                    computeTagSize = FieldWriter.computeTagSize(i5 << 3);
                    computeSize = FieldWriter.computeUInt64Size(longValue);
                    break;
                case 1:
                    ((Long) this.objects[i3]).longValue();
                    // A fixed64 always takes 8 bytes after its tag; the unboxing still requires
                    // the value to be a Long.
                    i2 += FieldWriter.computeTagSize(i5 << 3) + 8;
                    continue;
                case 2:
                    MessageMode messageMode = (MessageMode) this.objects[i3];
                    int bytesTagSize = FieldWriter.computeTagSize(i5 << 3);
                    int serializedSize = messageMode.getSerializedSize();
                    // A length-delimited field adds its tag, a length prefix and the payload bytes
                    // to the running total, all combined by the helper.
                    i2 = SizeHelper.addLengthDelimitedSize(serializedSize, serializedSize, bytesTagSize, i2);
                    continue;
                case 3:
                    int groupTagSize = FieldWriter.computeTagSize(i5 << 3);
                    // a group is framed by a start tag and an end tag
                    computeTagSize = groupTagSize + groupTagSize;
                    computeSize = ((UnknownFieldSet) this.objects[i3]).getSerializedSize();
                    break;
                case 5:
                    ((Integer) this.objects[i3]).intValue();
                    // A fixed32 always takes 4 bytes after its tag.
                    i2 += FieldWriter.computeTagSize(i5 << 3) + 4;
                    continue;
                default:
                    ThrowHelper.throwException(new zzaeg());
                    return 0;
            }
            // Applies to the varint and group cases, which set the tag and payload sizes
            // separately.
            i2 = computeSize + computeTagSize + i2;
        }
        this.memoizedSerializedSize = i2;
        return i2;
    }

    /**
     * Grows only when the request exceeds the current array length. The new capacity is the larger
     * of the request and 1.5 times count, with a floor of 8. Example: count 8, capacity 8 and a
     * request of 9 give 12.
     */
    public final void ensureCapacity(int i) {
        int[] tagArray = this.tags;
        if (i > tagArray.length) {
            int i2 = this.count;
            int i4 = (i2 / 2) + i2;
            if (i4 >= i) {
                i = i4;
            }
            if (i < 8) {
                i = 8;
            }
            this.tags = Arrays.copyOf(tagArray, i);
            this.objects = Arrays.copyOf(this.objects, i);
        }
    }

    public final void storeField(int i, Object obj) {
        if (this.isMutable) {
            // Makes room for one more slot before writing at index count, which is the first free
            // slot.
            ensureCapacity(this.count + 1);
            this.tags[this.count] = i;
            this.objects[this.count] = obj;
            this.count++;
            return;
        }
        Exceptions.throwImmutable();
    }
}
