package unnamed;

import android.media.MediaFormat;

// Forwards each frame to two listeners.
public final class DualMetadataListener implements MediaOutputListener {
    public final MediaOutputListener second;
    public final OutputListener first;

    public DualMetadataListener(OutputListener output, MediaOutputListener secondListener)
    {
        first = output;
        second = secondListener;
    }

    @Override
    public final void onFrame(long timestamp, long endTime, FrameInfo frame, MediaFormat format)
    {
        // The second listener receives each frame before the first. Swapping these calls changes
        // the delivery order.
        second.onFrame(timestamp, endTime, frame, format);
        first.onFrame(timestamp, endTime, frame, format);
    }
}
