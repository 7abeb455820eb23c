/*
 * Computes a volume at time t from fade timestamps: 0 before fadeInStart, a fade-in that tops out
 * at 0.5, and a separate fade-out curve once t reaches a non-negative fadeOutStart.
 */
package unnamed;

import androidx.core.math.MathUtils;

public final class VolumeRamp {
    public long fadeInStart;
    public long fadeOutStart;
    public float fadeOutLevel;
    public float targetLevel;
    public float startLevel;
    public int fadeInDuration;
    public int fadeOutDuration;
    public int steps;
    public long endTime;

    public final float getVolume(final long t) {
        if (t < fadeInStart) return 0.0f;

        // A negative fadeOutStart turns the fade-out branch off.
        if (fadeOutStart >= 0 && t >= fadeOutStart) {
            final var progress = MathUtils.clamp(
                    (float) (t - fadeOutStart) / fadeOutDuration, 0.0f, 1.0f);
            // E.g. fadeOutLevel 0.25 halfway through fadeOutDuration gives 0.5 * 0.25 + 0.75 =
            // 0.875.
            return progress * fadeOutLevel + (1.0f - fadeOutLevel);
        }
        final var progress = MathUtils.clamp(
                (float) (t - fadeInStart) / fadeInDuration, 0.0f, 1.0f);
        // E.g. halfway through fadeInDuration gives 0.25.
        return progress * 0.5f;
    }
}
