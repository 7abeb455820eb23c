/*
 * Immutable key that compares three version-like ints and two int arrays by value, built as an
 * Id3Frame with an empty id. It can serve as a map or set key because equals and hashCode use
 * exactly the same fields.
 */
package unnamed;

import java.util.Arrays;

public final class CodecConfigKey extends Id3Frame {
    public final int major;
    public final int minor;
    public final int patch;
    public final int[] sizes;
    public final int[] offsets;

    public CodecConfigKey(int major, int minor, int patch, int[] sizes, int[] offsets) {
        super("");
        this.major = major;
        this.minor = minor;
        this.patch = patch;
        // The arrays are stored as passed without copying, so changing them later changes this
        // key's equality and hash.
        this.sizes = sizes;
        this.offsets = offsets;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null || getClass() != other.getClass()) {
            return false;
        }
        CodecConfigKey that = (CodecConfigKey) other;
        // Arrays.equals compares contents, so keys built from distinct but equal arrays match; two
        // null arrays match each other but not an empty array.
        if (this.major == that.major && this.minor == that.minor && this.patch == that.patch && Arrays.equals(this.sizes, that.sizes) && Arrays.equals(this.offsets, that.offsets)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Each step folds in one field with multiplier 31, starting from 527, and content-based
        // array hashes keep it consistent with equals; for example 1,0,0 with null arrays gives
        // ((528*31*31)*31+0)*31+0.
        return ((((527 + this.major) * 31 + this.minor) * 31 + this.patch) * 31 + Arrays.hashCode(this.sizes)) * 31 + Arrays.hashCode(this.offsets);
    }
}
