package unnamed;

import androidx.media3.exoplayer.trackselection.AdaptiveTrackSelection;

/**
 * The adaptive track selection the player's track selector makes: it may switch to a higher
 * quality after the given buffered time, and counts on the given fraction of the measured
 * bandwidth.
 */
public final class SelectionFactory extends AdaptiveTrackSelection.Factory {

    public SelectionFactory(int minDurationForQualityIncreaseMs, float bandwidthFraction) {
        super(minDurationForQualityIncreaseMs,
                AdaptiveTrackSelection.DEFAULT_MAX_DURATION_FOR_QUALITY_DECREASE_MS,
                AdaptiveTrackSelection.DEFAULT_MIN_DURATION_TO_RETAIN_AFTER_DISCARD_MS,
                bandwidthFraction);
    }
}
