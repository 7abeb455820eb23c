/*
 * Declares the calls renderers make on a started MediaCodec. Input buffers are dequeued by index,
 * filled and queued, either plain or with a media3 CryptoInfo for encrypted samples. Output
 * buffers are dequeued with their BufferInfo and then released to the surface at a time or
 * dropped. Surface, scaling mode, parameters, vendor parameter subscriptions and frame-rendered
 * callbacks are also set here, and stopAndRelease ends the codec.
 */
package unnamed;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.os.Bundle;
import android.os.Handler;
import android.view.Surface;

import androidx.media3.common.Format;
import androidx.media3.decoder.CryptoInfo;

import java.nio.ByteBuffer;
import java.util.ArrayList;

/** A started MediaCodec as the renderers drive it: buffers in and out, surface and release. */
public interface CodecAdapter {
    void flush();

    void setParameters(Bundle params);

    void setFrameRenderedListener(OnFrameRenderedCallback listener, Handler handler);

    void subscribeVendorParameters(ArrayList parameterNames);

    void detachOutputSurface();

    void setVideoScalingMode(int scalingMode);

    void unsubscribeVendorParameters(ArrayList parameterNames);

    /**
     * index names an output buffer and timestampNs the release time in nanoseconds;
     * releaseOutputWithoutRender frees an index without showing it.
     */
    void releaseOutputAt(long timestampNs, int index);

    void setOutputSurface(Surface surface);

    void queueInputBuffer(int index, int size, long presentationTimeUs, int flags);

    ByteBuffer getInputBuffer(int index);

    int dequeueOutputBuffer(MediaCodec.BufferInfo info);

    ByteBuffer getOutputBuffer(int index);

    boolean supportsPartialFrames(Format format);

    void stopAndRelease();

    MediaFormat getOutputFormat();

    int dequeueInputBuffer();

    void queueSecureInputBuffer(int index, CryptoInfo info, long presentationTimeUs, int flags);

    void executeRunnable(Runnable runnable);

    void releaseOutputWithoutRender(int index);
}
