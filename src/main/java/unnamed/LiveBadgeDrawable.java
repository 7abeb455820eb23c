/*
 * Draws a rounded outline badge containing the word "LIVE" in bold. The two paints always share
 * one colour and alpha. A tint list, when set, recolours both paints on each state change. Sizes
 * come from the app context's display density. Compact mode uses a thinner stroke, smaller text
 * and a tighter vertical inset.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;

public final class LiveBadgeDrawable extends Drawable {

    public final boolean compact;
    public final float cornerRadius;
    public final Paint strokePaint;
    public final float textOffsetX;
    public final float textOffsetY;
    public final TextPaint textPaint;
    public ColorStateList tintList;

    public LiveBadgeDrawable(boolean compact) {
        this.compact = compact;
        // Flag 1 is Paint.ANTI_ALIAS_FLAG, so the outline and text edges are smoothed.
        strokePaint = new Paint(1);
        textPaint = new TextPaint(1);
        cornerRadius = ViewUtilsKt.dpToPxFloat(AppContext.getContext(), 2);
        strokePaint.setStyle(Paint.Style.STROKE);
        Context context = AppContext.getContext();
        // Stroke width is converted to pixels by density: at density 2 it is 2.8px when compact
        // and 3.2px otherwise.
        strokePaint.setStrokeWidth((compact ?
                1.4f * context.getResources().getDisplayMetrics().density :
                1.6f * context.getResources().getDisplayMetrics().density));
        // -1 is opaque white as an ARGB int.
        strokePaint.setColor(-1);
        textPaint.setTextSize((compact ?
                ViewUtilsKt.dpToPxFloat(AppContext.getContext(), 9) :
                ViewUtilsKt.dpToPxFloat(AppContext.getContext(), 10)));
        textPaint.setTypeface(Typeface.DEFAULT_BOLD);
        textPaint.setColor(-1);

        // The text's bounds are measured once so draw can centre the word without measuring again
        // on each frame.
        Rect textBounds = new Rect();
        textPaint.getTextBounds("LIVE", 0, "LIVE".length(), textBounds);
        textOffsetX = textBounds.exactCenterX();
        // exactCenterY is negative because the glyphs sit above the baseline, so subtracting it
        // later moves the baseline down. For example, bounds from -10 to 0 give -4.95, and a
        // 20px-tall badge draws at y 14.95.
        textOffsetY = textBounds.exactCenterY() * 0.99f;
    }

    @Override
    public final void draw(Canvas canvas) {
        // Uses right and bottom as the size, which assumes the bounds start at 0,0.
        float width = getBounds().right;
        float height = getBounds().bottom;
        float strokeHalfWidth = strokePaint.getStrokeWidth() / 2f;
        // Compact mode insets by half the stroke so the outline isn't clipped. Otherwise 22% of
        // the height is cut from top and bottom, e.g. 11px at a height of 50.
        float offsetY = compact ? (strokePaint.getStrokeWidth() / 2f) : 0.22f * height;

        canvas.drawRoundRect(
                strokeHalfWidth,
                offsetY,
                width - strokeHalfWidth,
                height - offsetY,
                cornerRadius,
                cornerRadius,
                strokePaint
        );
        canvas.drawText("LIVE", width / 2f - textOffsetX, height / 2f - textOffsetY, textPaint);
    }

    @Override
    public final int getAlpha() {
        // Alpha is read from the stroke paint alone; setAlpha keeps the text paint equal to it.
        return strokePaint.getAlpha();
    }

    @Override
    public final int getOpacity() {
        switch (strokePaint.getAlpha()) {
            case 0: return PixelFormat.TRANSPARENT;
            case 255: return PixelFormat.OPAQUE;
            default: return PixelFormat.TRANSLUCENT;
        }
    }

    @Override
    public final boolean isStateful() {
        ColorStateList colorStateList = tintList;
        return colorStateList != null && colorStateList.isStateful();
    }

    @Override
    public final boolean onStateChange(int[] states) {
        ColorStateList colorStateList = tintList;
        if (colorStateList == null) {
            return false;
        }
        // States the list doesn't cover fall back to white.
        int colorForState = colorStateList.getColorForState(states, -1);
        strokePaint.setColor(colorForState);
        textPaint.setColor(colorForState);
        return true;
    }

    @Override
    public final void setAlpha(int alpha) {
        // Skips redundant invalidation when the alpha is unchanged.
        if (strokePaint.getAlpha() != alpha) {
            strokePaint.setAlpha(alpha);
            textPaint.setAlpha(alpha);
            invalidateSelf();
        }
    }

    @Override
    public final void setColorFilter(ColorFilter colorFilter) {
        strokePaint.setColorFilter(colorFilter);
        textPaint.setColorFilter(colorFilter);
    }

    @Override
    public final void setTint(int tint) {
        if (strokePaint.getColor() != tint) {
            strokePaint.setColor(tint);
            textPaint.setColor(tint);
            invalidateSelf();
        }
    }

    @Override
    public final void setTintList(ColorStateList tint) {
        tintList = tint;
        if (tintList != null) {
            // Applies the current state right away so the new list takes effect before the next
            // state change.
            onStateChange(getState());
            invalidateSelf();
        } else {
            // Clearing the list restores the white default.
            setTint(-1);
        }
    }
}
