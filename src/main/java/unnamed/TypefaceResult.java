package unnamed;

import android.graphics.Typeface;

/**
 * The outcome of a font request: result 0 with the typeface loaded, or the failure code (such as
 * -3, the font failed to load) with no typeface.
 */
public final class TypefaceResult {
    public final Typeface typeface;
    public final int result;

    public TypefaceResult(int result) {
        this.typeface = null;
        this.result = result;
    }

    public TypefaceResult(Typeface typeface) {
        this.typeface = typeface;
        this.result = 0;
    }
}
