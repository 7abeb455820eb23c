package unnamed;

import android.graphics.Bitmap;

/**
 * Texts of the bitmap pool's keys for its logs.
 */
public final class BitmapStrings {
    private BitmapStrings() {
    }

    /** "[size](config)", e.g. "[4096](ARGB_8888)". */
    public static String describe(int size, Bitmap.Config config) {
        return "[" + size + "](" + config + ")";
    }
}
