/*
 * Draws one caption cue onto a Canvas, either as laid-out text at left/top or as a bitmap scaled
 * into bounds. The constructor reads line spacing from the theme, derives stroke and shadow sizes
 * from screen density and prepares the three paints. Callers set the public fields before draw,
 * which applies the edge style to textPaint, draws the outline pass and then the text, and finally
 * clears the shadow so the next draw starts without it.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

public final class CaptionRenderer {
    public int backgroundColor;
    public Bitmap bitmap;
    public Rect bounds;
    /**
     * Padding added on both the left and right of the background rectangle, whose height is
     * exactly the text layout's height.
     */
    public int backgroundPadding;
    public final float lineSpacingExtra;
    public final float lineSpacingMultiplier;
    public final float strokeWidth;
    public final float shadowRadius;
    public final float shadowOffset;
    public final TextPaint textPaint;
    public final Paint backgroundPaint;
    public final Paint bitmapPaint;
    public CharSequence text;
    public Layout.Alignment alignment;
    public StaticLayout textLayout;
    public StaticLayout outlineLayout;
    public int left;
    public int top;
    public int textColor;
    public int edgeColor;
    /**
     * Edge style used by draw: 1 is an outline, 2 a drop shadow, and 3 and 4 are two-shadow styles
     * with light and dark swapped; any other value draws plain text.
     */
    public int edgeType;

    public int windowColor;

    public float cueLine;
    public float cuePosition;
    public int lineType;
    public int lineAnchor;
    public int positionAnchor;
    public float cueSize;
    public float bitmapHeight;
    public float defaultTextSize;
    public int parentLeft;
    public int parentTop;
    public float cueTextSize;
    public float bottomPaddingFraction;
    public int parentRight;
    public int parentBottom;

    public CaptionRenderer(Context context) {
        // A null AttributeSet with no style resources reads the values from the theme; if they are
        // absent, extra spacing defaults to 0 px and the multiplier to 1.0.
        TypedArray typedArray = context.obtainStyledAttributes(null, new int[]{android.R.attr.lineSpacingExtra, android.R.attr.lineSpacingMultiplier}, 0, 0);
        this.lineSpacingExtra = typedArray.getDimensionPixelSize(0, 0);
        this.lineSpacingMultiplier = typedArray.getFloat(1, 1.0f);
        typedArray.recycle();

        // This is twice the density scale: at densityDpi 320 it is 320*2/160 = 4.0, so stroke
        // width, shadow radius and shadow offset are all 4 px.
        float density = context.getResources().getDisplayMetrics().densityDpi * 2.0f / 160;
        this.strokeWidth = Math.round(density);
        this.shadowRadius = this.strokeWidth;
        this.shadowOffset = this.strokeWidth;

        TextPaint textPaint = new TextPaint();
        this.textPaint = textPaint;
        textPaint.setAntiAlias(true);
        textPaint.setSubpixelText(true);

        Paint backgroundPaint = new Paint();
        this.backgroundPaint = backgroundPaint;
        backgroundPaint.setAntiAlias(true);
        backgroundPaint.setStyle(Paint.Style.FILL);

        Paint bitmapPaint = new Paint();
        this.bitmapPaint = bitmapPaint;
        bitmapPaint.setAntiAlias(true);
        bitmapPaint.setFilterBitmap(true);
    }

    public void draw(Canvas canvas, boolean isTextCue) {
        if (isTextCue) {
            StaticLayout textLayout = this.textLayout;
            StaticLayout outlineLayout = this.outlineLayout;
            // A text cue needs both layouts; if either is missing, nothing is drawn and the canvas
            // is left untouched.
            if (textLayout == null || outlineLayout == null) {
                return;
            }

            // Saving before the translate lets restoreToCount undo it, so the layouts draw from
            // their own origin yet land at left/top.
            int count = canvas.save();
            canvas.translate(this.left, this.top);

            if (Color.alpha(this.backgroundColor) > 0) {
                Paint paint = this.backgroundPaint;
                paint.setColor(this.backgroundColor);
                canvas.drawRect(-this.backgroundPadding, 0.0f, textLayout.getWidth() + this.backgroundPadding, textLayout.getHeight(), paint);
            }

            // For an outline, outlineLayout is drawn first with a round-joined stroke in
            // edgeColor, and the filled text is drawn over it afterwards.
            if (this.edgeType == 1) {
                textPaint.setStrokeJoin(Paint.Join.ROUND);
                textPaint.setStrokeWidth(this.strokeWidth);
                textPaint.setColor(this.edgeColor);
                textPaint.setStyle(Paint.Style.FILL_AND_STROKE);
                outlineLayout.draw(canvas);
            } else if (this.edgeType == 2) {
                textPaint.setShadowLayer(this.shadowRadius, this.shadowOffset, this.shadowOffset, this.edgeColor);
            } else if (this.edgeType == 3 || this.edgeType == 4) {
                // Type 3 puts a white shadow up-left and an edgeColor shadow down-right, and type
                // 4 swaps them. With shadowRadius 4 the offset is 2, so the outline pass shadows
                // at (-2,-2) and the text pass at (2,2).
                boolean raised = this.edgeType == 3;
                int colorUp = raised ? Color.WHITE : this.edgeColor;
                int colorDown = raised ? this.edgeColor : Color.WHITE;
                float offset = this.shadowRadius / 2.0f;
                textPaint.setColor(this.textColor);
                textPaint.setStyle(Paint.Style.FILL);
                textPaint.setShadowLayer(this.shadowRadius, -offset, -offset, colorUp);
                outlineLayout.draw(canvas);
                textPaint.setShadowLayer(this.shadowRadius, offset, offset, colorDown);
            }

            textPaint.setColor(this.textColor);
            textPaint.setStyle(Paint.Style.FILL);
            textLayout.draw(canvas);
            // Types 2, 3 and 4 all leave a shadow set on textPaint, so it is cleared here.
            textPaint.setShadowLayer(0.0f, 0.0f, 0.0f, 0);
            canvas.restoreToCount(count);
        } else {
            // A null source rect draws the whole bitmap, stretched into bounds with filtering.
            canvas.drawBitmap(this.bitmap, null, this.bounds, this.bitmapPaint);
        }
    }
}
