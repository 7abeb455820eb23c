/*
 * A value type whose equality, hash and text all depend on exactly the frame rate and the layer
 * count.
 */
package unnamed;

import androidx.media3.common.Format;

/**
 * Holds only a frame rate and a layer count. getWrappedMetadataBytes and
 * getWrappedMetadataFormat return null, and writeTo adds nothing.
 */
public final class TemporalLayerConfig implements MetadataEntry {
    public final float captureFrameRate;
    public final int svcTemporalLayerCount;
    /**
     * The layer count comes first in the arguments, which is the reverse of the field order.
     */
    public TemporalLayerConfig(int count, float frameRate) {
        this.captureFrameRate = frameRate;
        this.svcTemporalLayerCount = count;
    }

    @Override
    public final byte[] getWrappedMetadataBytes() { return null; }
    @Override
    public final Format getWrappedMetadataFormat() { return  null; }
    @Override
    public final void writeTo ( FrameWriter callback) {}

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other != null) {
            Class otherClass = other.getClass();
            // Only another TemporalLayerConfig can be equal to this one. The frame rate is
            // compared with float ==, and the count is compared after that.
            if (TemporalLayerConfig.class == otherClass) {
                TemporalLayerConfig cfg = (TemporalLayerConfig)other;
                if (this.captureFrameRate == cfg.captureFrameRate) {
                    if (this.svcTemporalLayerCount == cfg.svcTemporalLayerCount) {
                        return true;
                    }
                    else {
                        return false;
                    }
                }
            }
        }
        return false;
    }


    @Override
    public final int hashCode() {
        // The hash starts at 17 and folds in the frame rate's Float hash and then the count, each
        // after multiplying by 31. For example, the result is 31 * (31 * 17 +
        // Float.hashCode(rate)) + count, using int arithmetic that may wrap around.
        final int prime = 31;
        int  result  = 17;
        result = prime * result + Float.valueOf(this.captureFrameRate).hashCode();
        return prime * result + this.svcTemporalLayerCount;
     }

    @Override
    public final String toString() { return  "smta: captureFrameRate=" + this.captureFrameRate + ", svcTemporalLayerCount=" + this.svcTemporalLayerCount; }

}
