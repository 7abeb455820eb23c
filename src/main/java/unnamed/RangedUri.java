/*
 * Holds a range (start, length) within a resource named by a reference URI, with value equality, a
 * cached hash and merging of adjacent ranges. attemptMerge resolves both references against a base
 * URI and joins the two ranges when one ends exactly where the other starts. A length of -1 is
 * treated as open-ended.
 */
package unnamed;

import androidx.media3.common.util.UriUtil;

public final class RangedUri {
    /**
     * Cached hashCode, where 0 means not yet computed; a range whose real hash is 0 is therefore
     * recomputed on each call.
     */
    public int hash;
    public final long length;
    public final String referenceUri;
    public final long start;

    public RangedUri(long start, long length, String referenceUri) {
        // A null reference is stored as an empty string, so equals and hashCode can call methods
        // on it without a null check.
        if (referenceUri == null) {
            referenceUri = "";
        }

        this.referenceUri = referenceUri;
        this.start = start;
        this.length = length;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            Class otherClass = null;
            if (other != null) {
                otherClass = other.getClass();
            }

            // Exact class comparison; a null other leaves otherClass null and so yields false.
            if (RangedUri.class != otherClass) {
                return false;
            } else {
                RangedUri rangedUri = (RangedUri) other;
                return this.start == rangedUri.start && this.length == rangedUri.length && this.referenceUri.equals(rangedUri.referenceUri);
            }
        }
    }

    public final int hashCode() {
        if (this.hash == 0) {
            int result = 527;
            long start = this.start;
            byte multiplier = 31;
            // The longs are cast to int, dropping their high bits. Example: start 10, length 5
            // gives 31 * (527 + 10) + 5 = 16652.
            int partial = multiplier * (result + (int) start) + (int) this.length;
            result = multiplier * partial + this.referenceUri.hashCode();
            this.hash = result;
        }

        return this.hash;
    }

    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("RangedUri(referenceUri=");
        builder.append(this.referenceUri);
        builder.append(", start=");
        builder.append(this.start);
        builder.append(", length=");
        builder.append(this.length);
        builder.append(")");
        return builder.toString();
    }

    public final RangedUri attemptMerge(RangedUri other, String baseUri) {
        // Resolved once here; a merged range carries the resolved URI, not the raw reference.
        String resolvedUri = UriUtil.resolve(baseUri, this.referenceUri);
        if (other != null) {
            long lengthNext = other.length;
            if (resolvedUri.equals(UriUtil.resolve(baseUri, other.referenceUri))) {
                long length = this.length;
                // This range needs a known end, so a length of -1 skips this order.
                if (length != -1L) {
                    long start = this.start;
                    // Example: this range has start 0 and length 100, and other has start 100 and
                    // length 50, which merge to start 0, length 150. If other's length is -1, the
                    // merged length is -1.
                    if (start + length == other.start) {
                        long mergedLength;
                        if (lengthNext == -1L) {
                            mergedLength = -1L;
                        } else {
                            mergedLength = length + lengthNext;
                        }

                        return new RangedUri(start, mergedLength, resolvedUri);
                    }
                }

                // Otherwise tries other placed immediately before this range. Example: other has
                // start 0 and length 100, and this has start 100 and length 50, giving start 0,
                // length 150.
                if (lengthNext != -1L) {
                    long start = other.start;
                    if (start + lengthNext == this.start) {
                        long mergedLength;
                        if (length == -1L) {
                            mergedLength = -1L;
                        } else {
                            mergedLength = lengthNext + length;
                        }

                        return new RangedUri(start, mergedLength, resolvedUri);
                    }
                }
            }
        }

        // Reached when other is null, the resolved references differ, or the ranges are not
        // contiguous in either order.
        return null;
    }
}
