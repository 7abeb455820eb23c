package unnamed;

import android.media.MediaCodec;

/**
 * The platform codec's frame-rendered listener for a codec adapter: it hands each rendered frame
 * on to the adapter's own callback, naming the adapter instead of the platform codec. Kind 1 is
 * MediaCodecAdapter's.
 */
public final class FrameRenderedBridge implements MediaCodec.OnFrameRenderedListener {
    public final CodecAdapter adapter;
    public final OnFrameRenderedCallback listener;
    public final int kind;

    public FrameRenderedBridge(CodecAdapter adapter, OnFrameRenderedCallback listener, int kind) {
        this.adapter = adapter;
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public void onFrameRendered(MediaCodec codec, long presentationTimeUs, long nanoTime) {
        listener.onFrameRendered(adapter, presentationTimeUs, nanoTime);
    }
}
