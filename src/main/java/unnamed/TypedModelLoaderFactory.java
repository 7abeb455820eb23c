/*
 * ResourceDecoder whose whichModel value picks the input type. 0 wraps a File in a DataResult, 1
 * wraps a Bitmap in a DataResult, and any other value wraps a Drawable in a DrawableResult,
 * returning null for a null Drawable. The width, height and options arguments are ignored.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import java.io.File;

public final class TypedModelLoaderFactory implements ResourceDecoder {
    public final int whichModel;

    public TypedModelLoaderFactory(int i) {
        this.whichModel = i;
    }

    @Override
    public final DecodeResult buildLoadData(Object obj, int i, int i2, LoadOptions options) {
        switch (whichModel) {
            case 0: {
                File file = (File) obj;
                return new DataResult(file);
            }
            case 1: {
                Bitmap bitmap = (Bitmap) obj;
                return new DataResult(bitmap);
            }
            default: {
                Drawable drawable = (Drawable) obj;
                return drawable != null ? new DrawableResult(drawable, 1) : null;
            }
        }
    }

    @Override
    public final boolean handles(Object obj, LoadOptions options) {
        switch (whichModel) {
            case 0: {
                File file = (File) obj;
                break;
            }
            case 1: {
                Bitmap bitmap = (Bitmap) obj;
                break;
            }
            default: {
                Drawable drawable = (Drawable) obj;
                break;
            }
        }
        // The casts above throw ClassCastException only for an input of the wrong type. Every
        // matching or null input is accepted.
        return true;
    }
}
