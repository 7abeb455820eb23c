/*
 * Immutable latitude/longitude metadata entry that rejects out-of-range coordinates when it is
 * built and compares two entries by their exact float values. It writes nothing to a FrameWriter
 * and reports no wrapped metadata bytes or format.
 */
package unnamed;

import androidx.media3.common.Format;

public final class GeoCoordinate implements MetadataEntry {
    public final float latitude;
    public final float longitude;

    public GeoCoordinate(float latitude, float longitude) {
        boolean isValid = false;
        // Both bounds are inclusive, so (90, 180) passes and (90.5, 0) fails. NaN fails every
        // comparison and is rejected as well.
        if (latitude >= -90.0f && latitude <= 90.0f && longitude >= -180.0f && longitude <= 180.0f) {
            isValid = true;
        }
        MediaChecks.checkStateMessage("Invalid latitude or longitude", isValid);
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null || GeoCoordinate.class != other.getClass()) {
            return false;
        }
        GeoCoordinate geoCoordinate = (GeoCoordinate) other;
        return this.latitude == geoCoordinate.latitude && this.longitude == geoCoordinate.longitude;
    }

    public int hashCode() {
        // Combines the two fields with seed 527 (17 * 31) and multiplier 31.
        return ((527 + Float.valueOf(this.latitude).hashCode()) * 31) + Float.valueOf(this.longitude).hashCode();
    }

    public String toString() {
        return "xyz: latitude=" + this.latitude + ", longitude=" + this.longitude;
    }

    @Override
    public void writeTo(FrameWriter output) {
    }

    @Override
    public byte[] getWrappedMetadataBytes() {
        return null;
    }

    @Override
    public Format getWrappedMetadataFormat() {
        return null;
    }
}
