/*
 * Holds mutable cue settings and turns them into a CueBuilder in build(). An unset position or
 * position anchor is derived from textAlignment, the line is normalised against its type, and the
 * size is the given width clamped to the room that position and anchor leave.
 */
package unnamed;

import android.text.Layout;

public final class CueBuilder2 {
    public CharSequence text;

    public long startTime = 0L;

    public long endTime = 0L;

    public int textAlignment = 2;

    // -3.4028235E38f marks an unset dimension.
    public float line = -3.4028235E38f;

    public int lineType = 1;

    public int lineAnchor = 0;

    public float position = -3.4028235E38f;

    public int positionAnchor = Integer.MIN_VALUE;

    public float width = 1.0f;

    public int textSizeType = Integer.MIN_VALUE;

    public final CueBuilder build() {
        // An unset position comes from textAlignment: 4 gives 0.0, 5 gives 1.0 and anything else
        // gives 0.5.
        float position = this.position;
        if (position == -3.4028235E38f) {
            if (textAlignment == 4) {
                position = 0.0f;
            } else if (textAlignment == 5) {
                position = 1.0f;
            } else {
                position = 0.5f;
            }
        }

        int positionAnchor = this.positionAnchor;
        // An unset anchor also follows textAlignment: 1 or 4 give 0, 3 or 5 give 2, and anything
        // else gives 1.
        if (positionAnchor == Integer.MIN_VALUE) {
            if (textAlignment == 1 || textAlignment == 4) {
                positionAnchor = 0;
            } else if (textAlignment == 3 || textAlignment == 5) {
                positionAnchor = 2;
            } else {
                positionAnchor = 1;
            }
        }

        CueBuilder cue = new CueBuilder();
        Layout.Alignment alignment;
        if (textAlignment == 1 || textAlignment == 4) {
            alignment = Layout.Alignment.ALIGN_NORMAL;
        } else if (textAlignment == 2) {
            alignment = Layout.Alignment.ALIGN_CENTER;
        } else if (textAlignment == 3 || textAlignment == 5) {
            alignment = Layout.Alignment.ALIGN_OPPOSITE;
        } else {
            // Alignments outside 1 to 5 are logged and leave the cue's alignment null.
            android.util.Log.w("CueBuilder2", "Unknown textAlignment: " + textAlignment);
            alignment = null;
        }
        cue.textAlignment = alignment;

        float line = this.line;
        int lineType = this.lineType;
        float computedLine = -3.4028235E38f;
        // A set line is kept unless lineType is 0 and the line lies outside 0 to 1, which forces
        // 1.0; an unset line becomes 1.0 for lineType 0 and stays unset otherwise.
        if (line == -3.4028235E38f || lineType != 0 || !(line < 0.0f) && !(line > 1.0f)) {
            if (line != -3.4028235E38f) {
                computedLine = line;
            } else if (lineType == 0) {
                computedLine = 1.0f;
            }
        } else {
            computedLine = 1.0f;
        }
        cue.line = computedLine;
        cue.lineType = lineType;
        cue.lineAnchor = lineAnchor;
        cue.position = position;
        cue.positionAnchor = positionAnchor;

        // Largest size that still fits on screen for the given anchor.
        float maxSize = position;
        // Example: position 0.7 with anchor 1 gives maxSize (1 - 0.7) * 2 = 0.6, so a width of 1.0
        // becomes size 0.6; anchor 2 keeps maxSize equal to position, and any other anchor is
        // logged and build returns null.
        if (positionAnchor == 0) {
            maxSize = 1.0f - position;
        } else if (positionAnchor == 1) {
            if (position <= 0.5f) {
                maxSize = position * 2.0f;
            } else {
                maxSize = (1.0f - position) * 2.0f;
            }
        } else if (positionAnchor != 2) {
            CoroutineErrors.log(String.valueOf(positionAnchor));
            return null;
        }
        cue.size = Math.min(width, maxSize);
        cue.textSizeType = textSizeType;
        // Null text leaves text and bitmap at the CueBuilder defaults.
        if (text != null) {
            cue.text = text;
            cue.bitmap = null;
        }
        return cue;
    }
}
