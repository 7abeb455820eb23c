package unnamed;

import java.io.IOException;

/**
 * Decodes one kind of loaded data into an image resource of the given size (Glide's
 * ResourceDecoder as the image decoders here call it); handles says whether it takes the data.
 */
public interface SourceDecoder {
    DecodeResult decode(Object data, int width, int height, LoadOptions options) throws IOException;

    boolean handles(Object data, LoadOptions options);
}
