/*
 * Adapts a framework MediaCodec to the CodecAdapter interface, mostly by forwarding each call
 * directly. Buffer dequeues never block, because timeouts are zero. On API 35 and later, an
 * optional lifecycle listener is told when the codec is registered at construction and
 * unregistered at release. stopAndRelease ends the codec's use, so no other call should follow it.
 */
package unnamed;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.Surface;

import androidx.media3.common.Format;
import androidx.media3.decoder.CryptoInfo;

import java.nio.ByteBuffer;
import java.util.ArrayList;

public final class MediaCodecAdapter implements CodecAdapter {
    public final CodecLifecycleListener listener;
    public final MediaCodec codec;

    public MediaCodecAdapter(MediaCodec codec, CodecLifecycleListener listener) {
        this.codec = codec;
        this.listener = listener;
        if (Build.VERSION.SDK_INT >= 35 && listener != null) {
            listener.register(codec);
        }
    }

    @Override
    public void flush() {
        codec.flush();
    }

    @Override
    public void setParameters(Bundle params) {
        codec.setParameters(params);
    }

    @Override
    public void setFrameRenderedListener(OnFrameRenderedCallback listener, Handler handler) {
        // The bridge keeps both this adapter and the caller's callback, so frame-rendered events
        // the codec reports on the handler's thread can be passed on.
        FrameRenderedBridge renderedListener = new FrameRenderedBridge(this, listener, 1);
        codec.setOnFrameRenderedListener(renderedListener, handler);
    }

    @Override
    public void subscribeVendorParameters(ArrayList parameterNames) {
        codec.subscribeToVendorParameters(parameterNames);
    }

    @Override
    public void detachOutputSurface() {
        codec.detachOutputSurface();
    }

    @Override
    public void setVideoScalingMode(int scalingMode) {
        codec.setVideoScalingMode(scalingMode);
    }

    @Override
    public void unsubscribeVendorParameters(ArrayList parameterNames) {
        codec.unsubscribeFromVendorParameters(parameterNames);
    }

    @Override
    public void releaseOutputAt(long timestampNs, int index) {
        // The interface takes the timestamp first, but MediaCodec takes the index first, so the
        // two arguments swap places here.
        codec.releaseOutputBuffer(index, timestampNs);
    }

    @Override
    public void setOutputSurface(Surface surface) {
        codec.setOutputSurface(surface);
    }

    @Override
    public void queueInputBuffer(int index, int size, long presentationTimeUs, int flags) {
        // The data always starts at offset 0 of the input buffer, and size counts its bytes.
        codec.queueInputBuffer(index, 0, size, presentationTimeUs, flags);
    }

    @Override
    public ByteBuffer getInputBuffer(int index) {
        return codec.getInputBuffer(index);
    }

    @Override
    public int dequeueOutputBuffer(MediaCodec.BufferInfo info) {
        int index;
        // Skip "output buffers changed" (-3) results
        do {
            // A timeout of 0 means the call never waits, so other negative codes, such as -1 when
            // nothing is ready or -2 after a format change, go straight back to the caller.
            index = codec.dequeueOutputBuffer(info, 0);
        } while (index == -3);
        return index;
    }

    @Override
    public ByteBuffer getOutputBuffer(int index) {
        return codec.getOutputBuffer(index);
    }

    @Override
    public boolean supportsPartialFrames(Format format) {
        // Always false, whatever the format.
        return false;
    }

    @Override
    public void stopAndRelease() {
        CodecLifecycleListener listener = this.listener;
        MediaCodec codec = this.codec;
        try {
            int api = Build.VERSION.SDK_INT;
            // Only on API 30 through 32 is the codec stopped before release; other versions
            // release it directly.
            if (api >= 30 && api < 33) {
                codec.stop();
            }
        } finally {
            // This runs in a finally block, so unregistering and releasing still happen if stop
            // throws. The listener is told before the codec is released.
            if (Build.VERSION.SDK_INT >= 35 && listener != null) {
                listener.unregister(codec);
            }
            codec.release();
        }
    }

    @Override
    public MediaFormat getOutputFormat() {
        return codec.getOutputFormat();
    }

    @Override
    public int dequeueInputBuffer() {
        // Returns at once with an index, or with a negative code when no input buffer is free.
        return codec.dequeueInputBuffer(0);
    }

    @Override
    public void queueSecureInputBuffer(int index, CryptoInfo info, long presentationTimeUs, int flags) {
        // As with clear input, data starts at offset 0; the decoder CryptoInfo is converted to the
        // framework form first.
        codec.queueSecureInputBuffer(index, 0, info.getFrameworkCryptoInfo(), presentationTimeUs, flags);
    }

    @Override
    public void executeRunnable(Runnable runnable) {
        // The runnable runs synchronously on the caller's thread, with no handler or queue.
        runnable.run();
    }

    @Override
    public void releaseOutputWithoutRender(int index) {
        codec.releaseOutputBuffer(index, false);
    }
}
