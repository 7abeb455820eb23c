/*
 * Lets a bitmap transformation apply to GIF drawables. It runs the wrapped transformation on the
 * GIF's first frame and hands the result to the frame loader. Equality, hashing and the cache
 * digest all defer to the wrapped transformation, so two wrappers of equal transformations count
 * as the same.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.Glide;

import java.security.MessageDigest;

public final class TransformWrapper implements Transformation2 {
    public final Transformation2 wrapped;

    public TransformWrapper(Transformation2 transformation) {
        // A null transformation is rejected here, so wrapped is never null afterwards.
        GeneralUtils.checkNotNullWithMessage(transformation, "Argument must not be null");
        this.wrapped = transformation;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof TransformWrapper) {
            return this.wrapped.equals(((TransformWrapper) obj).wrapped);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.wrapped.hashCode();
    }

    @Override
    public final void updateDigest(MessageDigest messageDigest) {
        this.wrapped.updateDigest(messageDigest);
    }

    @Override
    public final XpathVariableResolver transform(Context context, XpathVariableResolver resource, int i, int i2) {
        GifImageDrawable gifDrawable = (GifImageDrawable) resource.get();
        ResourceRef resourceRef = Glide.get(context).bitmapPool;
        Bitmap firstFrame = ((GifFrameSource) gifDrawable.state.frameLoader).firstFrame;
        BitmapHolder bitmapHolder = new BitmapHolder(resourceRef, firstFrame);
        Transformation2 transformation = this.wrapped;
        XpathVariableResolver transform = transformation.transform(context, bitmapHolder, i, i2);
        // The temporary holder is released only when the transformation returned a different
        // resource; if the same one came back, it still backs the result.
        if (bitmapHolder != transform) {
            bitmapHolder.release();
        }
        Bitmap bitmap = (Bitmap) transform.get();
        ((GifFrameSource) gifDrawable.state.frameLoader).setFrameTransformation(transformation, bitmap);
        // The GIF resource itself is returned, and only its frame loader's transformation and
        // first frame are updated.
        return resource;
    }
}
