/*
 * A Glide bitmap transformation that crops an image to a rectangle whose bounds come from the
 * image's own pixel array. transform waits on AppInfo.readyLatch, copies the pixels and passes
 * them to F.INSTANCE.kA61b. It then reads four array entries at positions parsed from ApiUrls
 * string fields, and returns either the input bitmap or a sub-bitmap. All instances are equal and
 * share one hash and disk-cache key derived from the package name.
 */
package ar.zalvilin.core.domain;

import android.graphics.Bitmap;

import com.bumptech.glide.load.Option;

import java.security.MessageDigest;

import ar.zalvilin.core.data.network.parse.IndexedSupplier;
import unnamed.SynchronizedLazyImpl;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

public final class BitmapCropTransform extends BitmapTransformation {
    public static final BitmapCropTransform instance = new BitmapCropTransform();
    /**
     * transform calls getValue before reading each ApiUrls index field; the returned value is only
     * cast and then dropped.
     */
    public static final SynchronizedLazyImpl cropIndexes;
    /** Set on a logo request that is to be cropped; part of the request's cache key. */
    public static final Option<Boolean> CROP_OPTION = Option.memory("ar.zalvilin.core.domain.BitmapCropTransform.Crop", false);

    static {
        IndexedSupplier indexSupplier = new IndexedSupplier(2);
        cropIndexes = new SynchronizedLazyImpl(indexSupplier);
    }

    @Override
    public final boolean equals(Object other) {
        // Equality by type alone matches the constant hashCode and disk key, so Glide treats every
        // instance as the same transformation.
        return other instanceof BitmapCropTransform;
    }

    @Override
    public final int hashCode() {
        return AppInfo.packageName.hashCode();
    }

    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(AppInfo.packageNameBytes);
    }

    @Override
    public final Bitmap transform(BitmapPool pool, Bitmap bitmap, int outWidth, int outHeight) {
        Bitmap bitmapCreateBitmap;
        try {
            // Blocks until the latch opens; an interruption is rethrown unchecked through
            // sneakyThrow rather than wrapped.
            AppInfo.readyLatch.await();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] iArr = new int[width * height];
        bitmap.getPixels(iArr, 0, width, 0, 0, width, height);
        F.INSTANCE.kA61b(iArr, width, height);
        ((ApiUrls) cropIndexes.getValue()).getClass();
        // From how createBitmap uses them below, i and i2 act as the left and right columns, and
        // i3 and i4 as the top and bottom rows.
        int i = iArr[Integer.parseInt(ApiUrls.epgBaseUrl)];
        ((ApiUrls) cropIndexes.getValue()).getClass();
        int i2 = iArr[Integer.parseInt(ApiUrls.streamBaseUrl)];
        ((ApiUrls) cropIndexes.getValue()).getClass();
        int i3 = iArr[Integer.parseInt(ApiUrls.imageBaseUrl)];
        ((ApiUrls) cropIndexes.getValue()).getClass();
        int i4 = iArr[Integer.parseInt(ApiUrls.baseUrl)];
        // An inverted range returns the input untouched, e.g. i = 10 with i2 = 5.
        if (i > i2 || i3 > i4) {
            return bitmap;
        }
        // Bounds covering the whole image return the input itself; otherwise i = 2 and i2 = 7 give
        // a crop 6 columns wide.
        if (i != 0 || i2 != width - 1 || i3 != 0 || i4 != height - 1) {
            bitmapCreateBitmap = Bitmap.createBitmap(bitmap, i, i3, (i2 - i) + 1, (i4 - i3) + 1);
        } else {
            bitmapCreateBitmap = bitmap;
        }
        return bitmapCreateBitmap;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
