/*
 * Decodes images through the platform ImageDecoder, taking a ByteBuffer when type is 0 and an
 * InputStream for any other type, which is first turned into a ByteBuffer.
 */
package unnamed;

import android.graphics.ImageDecoder;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class ImageSourceDecoder implements SourceDecoder {
    public final int type;
    public final BitmapDecoder decoder;

    public ImageSourceDecoder(int i) {
        this.type = i;
        switch (i) {
            case 1: this.decoder = new BitmapDecoder(); break;
            default: this.decoder = new BitmapDecoder(); break;
        }
    }

    @Override
    public DecodeResult decode(Object obj, int width, int height, LoadOptions options) throws IOException {
        // Both branches pass width, height and options through unchanged; only the way the source
        // is built differs.
        switch (this.type) {
            case 0: return this.decoder.decodeSource(ImageDecoder.createSource((ByteBuffer) obj), width, height, options);
            default: return this.decoder.decodeSource(ImageDecoder.createSource(StreamUtils.toByteBuffer((InputStream) obj)), width, height, options);
        }
    }

    @Override
    public boolean handles(Object object, LoadOptions options) {
        // The casts are the only check: any object of the expected class reaches return true, and
        // one of another class makes the cast throw ClassCastException.
        switch (this.type) {
            case 0: ByteBuffer byteBuffer = (ByteBuffer) object; break;
            default: InputStream inputStream = (InputStream) object; break;
        }
        return true;
    }
}
