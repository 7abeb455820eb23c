/*
 * Adapts Glide's decoder to the app's DecodeResult type. decodeSource decodes once, and the
 * returned object forwards the value, resource class and size to Glide's Resource and recycles it
 * on release. Callers see only DecodeResult, never Glide's Resource.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.ImageDecoder;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.bitmap.BitmapImageDecoderResourceDecoder;

import java.io.IOException;

/**
 * Decodes an ImageDecoder source into a bitmap of about the requested size with Glide's own
 * BitmapImageDecoderResourceDecoder, and hands the result on as a DecodeResult.
 */
public final class BitmapDecoder {
    public final BitmapImageDecoderResourceDecoder decoder = new BitmapImageDecoderResourceDecoder();

    public final DecodeResult decodeSource(ImageDecoder.Source source, int width, int height, LoadOptions options)
            throws IOException {
        // A new empty Glide Options is passed, so the decode runs with Glide's defaults.
        final Resource<Bitmap> resource = decoder.decode(source, width, height, new Options());
        // A null resource from Glide comes back as null rather than an empty wrapper, so callers
        // must check for it.
        if (resource == null) {
            return null;
        }
        return new DecodeResult() {
            @Override
            public Object get() {
                return resource.get();
            }

            @Override
            public Class getResourceClass() {
                return resource.getResourceClass();
            }

            @Override
            public int getSize() {
                return resource.getSize();
            }

            @Override
            public void release() {
                // The wrapper holds no state of its own; releasing it is recycling the underlying
                // Glide resource.
                resource.recycle();
            }
        };
    }
}
