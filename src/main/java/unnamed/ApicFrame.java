/*
 * Represents an ID3 attached-picture frame with id "APIC" that holds a MIME type, an optional
 * description, a numeric picture type and raw image bytes. Equality and hashing cover all four
 * values and compare the bytes by content, while writing emits only the type and bytes.
 */
package unnamed;

import java.util.Objects;

import java.util.Arrays;

public final class ApicFrame extends Id3Frame {
    public final String mimeType;
    @Override
    public final boolean equals(Object o) {
        boolean result;
        if(this == o) {
            result = true;
        }
        else if(o == null || ApicFrame.class != o.getClass()) {
            result = false;
        }
        else {
            ApicFrame other = (ApicFrame)o;
            // mimeType is dereferenced here, so it must be non-null on this side, while
            // description may be null on either side.
            if(pictureType == other.pictureType && mimeType.equals(other.mimeType) && Objects.equals(description, other.description)) {
                result = Arrays.equals(pictureData, other.pictureData);
            }
            else {
                result = false;
            }
        }
        return result;
    }

    @Override
    public final int hashCode() {
        // Starts from (pictureType + 527) * 31, so type 3 gives 530 * 31 = 16430. The description
        // adds 0 when null, and the content hash of the bytes is added last, so equal arrays give
        // equal hashes.
        int hash = Strings.combineHash((pictureType + 0x20F) * 0x1F, 0x1F, mimeType);
        String s = description;
        int combined = (hash + (s == null ? 0 : s.hashCode())) * 0x1F;
        return Arrays.hashCode(pictureData) + combined;
    }

    @Override
    public final String toString() {
        return id + ": mimeType=" + mimeType + ", description=" + description;
    }

    @Override
    public final void writeTo(FrameWriter writer) {
        writer.write(pictureType, pictureData);
    }

    public ApicFrame(String mimeType, String description, int pictureType, byte[] pictureData) {
        super("APIC");
        this.mimeType = mimeType;
        this.description = description;
        this.pictureType = pictureType;
        this.pictureData = pictureData;
    }

    public final String description;
    public final int pictureType;
    public final byte[] pictureData;
}
