package unnamed;

/** Told of each output frame that a codec adapter rendered to its surface. */
public interface OnFrameRenderedCallback {
    void onFrameRendered(CodecAdapter codec, long presentationTimeUs, long nanoTime);
}
