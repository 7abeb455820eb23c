/*
 * Android loudness-controller callback tied to a LoudnessOwner. Each update first dereferences the
 * owner's updateListener, throwing NullPointerException when it is null, and then returns the
 * bundle.
 */
package unnamed;

import android.media.LoudnessCodecController.OnLoudnessCodecUpdateListener;
import android.media.MediaCodec;
import android.os.Bundle;

public final class LoudnessUpdateListener implements OnLoudnessCodecUpdateListener {
    public final LoudnessOwner owner;
    public LoudnessUpdateListener(LoudnessOwner loudnessOwner) {
        owner = loudnessOwner;
    }

    public final Bundle onLoudnessCodecUpdate(MediaCodec mediaCodec, Bundle bundle) {
        // Parameters are passed through unchanged.
        owner.updateListener.getClass();
        return bundle;
    }
}
