/*
 * Holds one subtitle cue's content and layout as plain final fields, filled once by the
 * constructor and never changed afterwards; the class computes nothing, so handling of the unset
 * markers is left to the code that builds or reads a cue.
 */
package unnamed;

import android.graphics.Bitmap;
import android.text.Layout;

/**
 * One subtitle cue as CueBuilder builds it: its text or bitmap, and where and how large it is drawn.
 * Float values of -Float.MAX_VALUE and int values of Integer.MIN_VALUE mean unset.
 */
public final class SubtitleCue {
    public final CharSequence text;
    public final Layout.Alignment textAlignment;
    public final Layout.Alignment multiRowAlignment;
    public final Bitmap bitmap;
    public final float line;
    public final int lineType;
    public final int lineAnchor;
    public final float position;
    public final int positionAnchor;
    public final int textAnchor;
    public final float size;
    public final float bitmapHeight;
    public final float width;
    public final boolean windowColorSet;
    public final int windowColor;
    public final int verticalType;
    public final float textSize;
    public final int textSizeType;

    /**
     * All eighteen arguments are stored unchanged, in the same order as the fields, and none is
     * checked. Callers must pass them by position with care: swapping line and position (both
     * floats), or lineType and lineAnchor (both ints), still compiles but places the cue wrongly.
     */
    public SubtitleCue(CharSequence text, Layout.Alignment textAlignment, Layout.Alignment multiRowAlignment,
                       Bitmap bitmap, float line, int lineType, int lineAnchor, float position, int positionAnchor,
                       int textAnchor, float size, float bitmapHeight, float width, boolean windowColorSet,
                       int windowColor, int verticalType, float textSize, int textSizeType) {
        this.text = text;
        this.textAlignment = textAlignment;
        this.multiRowAlignment = multiRowAlignment;
        this.bitmap = bitmap;
        this.line = line;
        this.lineType = lineType;
        this.lineAnchor = lineAnchor;
        this.position = position;
        this.positionAnchor = positionAnchor;
        this.textAnchor = textAnchor;
        this.size = size;
        this.bitmapHeight = bitmapHeight;
        this.width = width;
        this.windowColorSet = windowColorSet;
        this.windowColor = windowColor;
        this.verticalType = verticalType;
        this.textSize = textSize;
        this.textSizeType = textSizeType;
    }
}
