/*
 * Glide bitmap transformation that fits an image inside the target width and height, handing the
 * work to TransformationUtils.fitCenter. All instances are equal and share one fixed hash. They
 * also write the same ID_BYTES into the disk cache key, so any instance reuses results cached by
 * another.
 */
package unnamed;

import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;
import java.security.MessageDigest;

public final class FitCenterTransform extends BitmapTransformation {
    public static final byte[] ID_BYTES = "com.bumptech.glide.load.resource.bitmap.FitCenter"
            .getBytes(CharsetDefaults.CHARSET);

    @Override
    public final boolean equals(Object obj) {
        return obj instanceof FitCenterTransform;
    }

    @Override
    public final int hashCode() {
        return 1572326941;
    }

    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
    }

    @Override
    public final Bitmap transform(BitmapPool resourceRef, Bitmap bitmap, int i, int i2) {
        return TransformationUtils.fitCenter(resourceRef, bitmap, i, i2);
    }
}
