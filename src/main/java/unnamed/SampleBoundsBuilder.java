package unnamed;

import androidx.media3.common.C;

/**
 * Mutable side of SampleBounds: each field starts unset (C.TIME_UNSET for the three times,
 * C.RATE_UNSET for the two rates), so a plain build() gives the "nothing set" bounds that media
 * items carry by default.
 */
public final class SampleBoundsBuilder {
    public long positionMs;
    public long durationMs;
    public long bufferedMs;
    public float speed;
    public float volume;

    public SampleBoundsBuilder() {
        this.positionMs = C.TIME_UNSET;
        this.durationMs = C.TIME_UNSET;
        this.bufferedMs = C.TIME_UNSET;
        this.speed = C.RATE_UNSET;
        this.volume = C.RATE_UNSET;
    }

    /** Used by SampleBounds.toBuilder, which then copies every field in. */
    public SampleBoundsBuilder(int unused) {
        this();
    }

    public final SampleBounds build() {
        return new SampleBounds(this);
    }
}
