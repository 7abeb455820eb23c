package unnamed;

/**
 * Decodes a loaded model into an image resource of the given size (Glide's ResourceDecoder as the
 * copies here call it); handles says whether this decoder takes the model at all.
 */
public interface ResourceDecoder {
    DecodeResult buildLoadData(Object model, int width, int height, LoadOptions options);

    boolean handles(Object model, LoadOptions options);
}
