/*
 * Draws a rounded-rectangle outline whose alpha pulses between 0.3 and 1.0. startFlashing creates
 * the one animator, styles the paint and shows the view, and stopFlashing cancels it and hides the
 * view. Detaching from the window also calls stopFlashing. onDraw uses the paint and corner radius
 * that the constructor and startFlashing prepare.
 */
package ar.zalvilin.tv.base.ui.view;

import android.animation.ObjectAnimator;
import android.animation.TimeInterpolator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.jkqyt.tivi.R;

import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.FlashingListener;
import unnamed.ViewUtilsKt;

public final class FlashingFrameView extends View {
    /**
     * Flag 1 is anti-aliasing. The constructor sets stroke style, and startFlashing sets color and
     * width, so before the first start the paint keeps its default color and width.
     */
    public final Paint paint = new Paint(1);
    /**
     * Set by startFlashing and cleared by stopFlashing; its nullness guards both.
     */
    public ObjectAnimator animator;
    public final float cornerRadius;

    @Override // android.view.View
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Paint p = this.paint;
        // The inset is half the stroke so the centred stroke stays inside the bounds; at density 2
        // the stroke is 3px, so a 100x40 view draws from (1.5,1.5) to (98.5,38.5).
        float strokeOffset = p.getStrokeWidth() / 2.0f;
        float right = getWidth() - strokeOffset;
        float bottom = getHeight() - strokeOffset;
        float f = this.cornerRadius;
        canvas.drawRoundRect(strokeOffset, strokeOffset, right, bottom, f, f, p);
    }

    public final void stopFlashing() {
        ObjectAnimator a = this.animator;
        if (a != null) {
            a.cancel();
            this.animator = null;
            // 8 is View.GONE, and the view is hidden only when an animator existed.
            setVisibility(8);
        }
    }

    @Override // android.view.View
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopFlashing();
    }

    public final void startFlashing() {
        // Only one animator at a time, so a repeat call while flashing does nothing.
        if (this.animator == null) {
            ObjectAnimator a = ObjectAnimator.ofFloat(this, View.ALPHA, 0.3f, 1.0f);
            // Mode 2 is REVERSE and count -1 is INFINITE, so alpha runs 0.3 to 1.0 to 0.3 with
            // 1000 ms per leg until cancelled.
            a.setRepeatMode(2);
            a.setRepeatCount(-1);
            a.setInterpolator((TimeInterpolator) ViewUtilsKt.scaleInterpolator.getValue());
            a.setDuration(1000L);
            a.addListener(new FlashingListener(this));
            a.start();
            this.animator = a;
            this.paint.setColor(getContext().getColor(R.color.color0100));
            // A 1.5dp stroke converted to pixels.
            this.paint.setStrokeWidth(1.5f * getContext().getResources().getDisplayMetrics().density);
            setVisibility(0);
        }
    }

    public FlashingFrameView(Context context, AttributeSet attributeSet, int n) {
        super(context, attributeSet, n);
        this.cornerRadius = ViewUtilsKt.viewDimenPx(this, R.dimen.dimen006c);
        this.paint.setStyle(Paint.Style.STROKE);
    }

    public FlashingFrameView(Context context, AttributeSet attributeSet, int n, int n2, DefaultConstructorMarker defaultConstructorMarker) {
        // Bit 2 of n2 replaces attributeSet with null and bit 4 replaces n with 0; n2 = 6 replaces
        // both.
        this(context, (n2 & 2) != 0 ? null : attributeSet, (n2 & 4) != 0 ? 0 : n);
    }

    public FlashingFrameView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, (DefaultConstructorMarker) null);
    }

    public FlashingFrameView(Context context) {
        this(context, null, 0, 6, (DefaultConstructorMarker) null);
    }
}
