/*
 * Two static helpers configure AudioAttributes builders: one sets spatialization behavior to auto,
 * the other marks the stream content as not already spatialized.
 */
package unnamed;

import android.media.AudioAttributes;

/**
 * Internal methods to handle platform-specific media attribute operations
 */
public abstract class AudioSpatialization {

    public static void disableSpatialization(AudioAttributes.Builder mediaAttributes) {
        mediaAttributes
                .setSpatializationBehavior(AudioAttributes.SPATIALIZATION_BEHAVIOR_AUTO);
    }

    public static void disableContentSpatialization(AudioAttributes.Builder streamAttributes) {
        streamAttributes
                .setIsContentSpatialized(false);
    }
}
