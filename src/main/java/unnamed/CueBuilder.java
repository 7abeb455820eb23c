/*
 * Collects the settings of one subtitle cue in public mutable fields and turns them into a
 * SubtitleCue with build(). The no-argument constructor marks each number as unset, floats with
 * -Float.MAX_VALUE and ints with Integer.MIN_VALUE, while the int constructor leaves Java
 * defaults. build() passes the current values through as they stand, so fields may be set in any
 * order before it, and each call makes a new cue from whatever the fields hold then.
 */
package unnamed;

import android.graphics.Bitmap;
import android.text.Layout;

public final class CueBuilder
{

    public CueBuilder()
    {
        text = null;
        bitmap = null;
        textAlignment = null;
        multiRowAlignment = null;
        line = -3.4028235E38F;
        lineType = 0x80000000;
        lineAnchor = 0x80000000;
        position = -3.4028235E38F;
        positionAnchor = 0x80000000;
        textAnchor = 0x80000000;
        size = -3.4028235E38F;
        bitmapHeight = -3.4028235E38F;
        width = -3.4028235E38F;
        windowColorSet = false;
        // Opaque black in ARGB form; windowColorSet stays false unless a caller sets it.
        windowColor = 0xff000000;
        verticalType = 0x80000000;
        textSizeType = 0x80000000;
        textSize = -3.4028235E38F;
    }

    public final SubtitleCue build()
    {
        // The no-argument constructor starts textSize and textSizeType at their unset markers,
        // like the other fields.
        return new SubtitleCue(text, textAlignment, multiRowAlignment, bitmap, line, lineType, lineAnchor, position, positionAnchor, textAnchor, size, bitmapHeight, width, windowColorSet, windowColor, verticalType, textSize, textSizeType);
    }

    // Leaves every field at its Java default value.
    public CueBuilder(int unused)
    {
    }

    public CharSequence text;
    public Bitmap bitmap;
    public Layout.Alignment textAlignment;
    public Layout.Alignment multiRowAlignment;
    public float line;
    public int lineType;
    public int lineAnchor;
    public float position;
    public int positionAnchor;
    public int textAnchor;
    public float size;
    public float bitmapHeight;
    public float width;
    public boolean windowColorSet;
    public int windowColor;
    public int verticalType;
    public float textSize;
    public int textSizeType;
}
