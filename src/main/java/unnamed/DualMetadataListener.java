/*
 * Fans each video frame metadata callback out to two listeners, passing the same timestamps,
 * Format and MediaFormat unchanged to both.
 */
package unnamed;

import android.media.MediaFormat;
import androidx.media3.common.Format;
import androidx.media3.exoplayer.video.VideoFrameMetadataListener;

// Forwards each frame to two listeners.
public final class DualMetadataListener implements VideoFrameMetadataListener {
    public final VideoFrameMetadataListener second;
    public final VideoFrameMetadataListener first;

    public DualMetadataListener(VideoFrameMetadataListener output, VideoFrameMetadataListener secondListener)
    {
        first = output;
        second = secondListener;
    }

    @Override
    public final void onVideoFrameAboutToBeRendered(long timestamp, long endTime, Format frame, MediaFormat format)
    {
        // The listener given as the constructor's second argument is called first, so it sees
        // every frame before the other one does.
        second.onVideoFrameAboutToBeRendered(timestamp, endTime, frame, format);
        first.onVideoFrameAboutToBeRendered(timestamp, endTime, frame, format);
    }
}
