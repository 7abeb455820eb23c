/*
 * Metadata entry holding an embedded picture: its type, MIME type, description, width, height,
 * depth, colour count and raw bytes. parse reads these fields in a fixed order of 32-bit integers
 * and length-prefixed strings from a ParsableByteArray. It copies the image bytes in chunks of at
 * most 8192 bytes. equals and hashCode cover every field, including the array contents. writeTo
 * hands only the picture type and bytes to a FrameWriter, and the entry wraps no other metadata.
 */
package unnamed;

import androidx.media3.common.util.ParsableByteArray;

import androidx.media3.common.Format;
import androidx.media3.common.MimeTypes;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

public final class PictureFrame implements MetadataEntry {
    public final int pictureType;
    public final String mimeType;
    public final String description;
    public final int width;
    public final int height;
    public final int depth;
    public final int colors;
    public final byte[] pictureData;

    public PictureFrame(int pictureType, String mimeType, String description, int width, int height, int depth, int colors, byte[] pictureData) {
        this.pictureType = pictureType;
        this.mimeType = mimeType;
        this.description = description;
        this.width = width;
        this.height = height;
        this.depth = depth;
        this.colors = colors;
        this.pictureData = pictureData;
    }

    public static PictureFrame parse(ParsableByteArray input) {
        int pictureType = input.readInt();
        // The MIME type is an int length followed by that many ASCII bytes, then normalized; the
        // description after it is read the same way as UTF-8.
        String mimeType = MimeTypes.normalizeMimeType(input.readString(input.readInt(), StandardCharsets.US_ASCII));
        String description = input.readString(input.readInt(), StandardCharsets.UTF_8);
        int width = input.readInt();
        int height = input.readInt();
        int depth = input.readInt();
        int colors = input.readInt();
        // Declared byte count of the picture; readPictureData rejects a negative value.
        int length = input.readInt();
        byte[] data = readPictureData(input, length);
        return new PictureFrame(pictureType, mimeType, description, width, height, depth, colors, data);
    }

    private static byte[] readPictureData(ParsableByteArray input, int length) {
        if (length < 0) {
            throw new IllegalArgumentException("Invalid picture length: " + length);
        }
        // The buffer is capped at 8192 bytes so a large declared length allocates no single large
        // buffer up front; for example, length 20000 copies 8192, 8192, then 3616 bytes.
        byte[] chunk = new byte[Math.min(length, 8192)];
        ByteArrayOutputStream out = new ByteArrayOutputStream(chunk.length);
        int remaining = length;
        // Length 0 skips the loop and returns an empty array.
        while (remaining > 0) {
            int count = Math.min(remaining, chunk.length);
            input.readBytes(chunk, 0, count);
            out.write(chunk, 0, count);
            remaining -= count;
        }
        return out.toByteArray();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || PictureFrame.class != obj.getClass()) {
            return false;
        }
        PictureFrame frame = (PictureFrame) obj;
        // Strings are compared with equals, so this relies on mimeType and description being
        // non-null, as they are when built by parse.
        return this.pictureType == frame.pictureType &&
                this.mimeType.equals(frame.mimeType) &&
                this.description.equals(frame.description) &&
                this.width == frame.width &&
                this.height == frame.height &&
                this.depth == frame.depth &&
                this.colors == frame.colors &&
                Arrays.equals(this.pictureData, frame.pictureData);
    }

    @Override
    public final int hashCode() {
        // Starts from (pictureType + 527) * 31 and folds in mimeType and description through
        // Strings.combineHash. It then adds each int field, multiplying by 31 between them, and
        // adds the array's content hash last.
        return Arrays.hashCode(this.pictureData) + ((((Strings.combineHash(Strings.combineHash((this.pictureType + 527) * 31, 31, this.mimeType), 31, this.description) + this.width) * 31 + this.height) * 31 + this.depth) * 31 + this.colors) * 31;
    }

    @Override
    public final String toString() {
        return "Picture: mimeType=" + this.mimeType + ", description=" + this.description;
    }

    @Override
    public final void writeTo(FrameWriter frameWriter) {
        byte[] bArr = this.pictureData;
        // Only the picture type and bytes reach the writer; MIME type, description and dimensions
        // are not passed on.
        frameWriter.write(this.pictureType, bArr);
    }

    @Override
    public final byte[] getWrappedMetadataBytes() {
        // Null here and below means the entry carries no wrapped metadata bytes or format.
        return null;
    }

    @Override
    public final Format getWrappedMetadataFormat() {
        return null;
    }
}
