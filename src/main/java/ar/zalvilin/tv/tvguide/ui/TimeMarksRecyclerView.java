/*
 * Recycler of time marks that also draws a current-time indicator: a dot and an optional vertical
 * line down to the bottom edge. updateIndicatorPosition computes the x position from the clock and
 * the scroll offset, and horizontal scrolling then shifts it with the content. onDraw paints the
 * indicator only while it is visible and its x position is past half a time slot.
 */
package ar.zalvilin.tv.tvguide.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.jkqyt.tivi.R;

import unnamed.CoroutineLauncher;
import kotlin.math.MathKt;
import unnamed.ScrollOffsetRecyclerView;
import unnamed.ViewUtilsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class TimeMarksRecyclerView extends ScrollOffsetRecyclerView {
    public final float indicatorRadius;
    public float indicatorY;
    public float currentTimeX;
    public boolean showIndicatorLine;
    public final int halfIndicatorSize;
    public boolean currentTimeIndicatorVisible;
    public final Paint dotPaint;
    public final Paint linePaint;

    public TimeMarksRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.linePaint = new Paint(1);
        this.dotPaint = new Paint(1);
        boolean transitionsReady = ViewUtilsKt.transitionsReady;
        // The dot radius is 2.8dp, converted to pixels with the display density.
        this.indicatorRadius = 2.8F * (float)context.getResources().getDisplayMetrics().density;
        // dimen05b2 is the pixel width of one 1800-second slot, as used in
        // updateIndicatorPosition; this field holds half of it.
        this.halfIndicatorSize = ViewUtilsKt.viewDimenPx(this, R.dimen.dimen05b2) / 2;
        this.dotPaint.setStyle(Paint.Style.FILL);
        this.dotPaint.setColor(CoroutineLauncher.getThemeColor(this, R.attr.attr0131));
        // 204 is 80% of the full alpha of 255. The line's 76.5 below rounds to 77, about 30%.
        this.dotPaint.setAlpha(MathKt.roundToInt(204.0D));
        this.linePaint.setStyle(Paint.Style.STROKE);
        this.linePaint.setColor(CoroutineLauncher.getThemeColor(this, R.attr.attr0131));
        this.linePaint.setAlpha(MathKt.roundToInt(76.5D));
        this.linePaint.setStrokeWidth(ViewUtilsKt.viewDpToPxFloat(this, 1));
    }

    public TimeMarksRecyclerView(Context context, AttributeSet attributeSet, int i, int i2, DefaultConstructorMarker marker) {
        this(context, (i2 & 2) != 0 ? null : attributeSet, (i2 & 4) != 0 ? 0 : i);
    }

    public TimeMarksRecyclerView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, null);
    }


    public TimeMarksRecyclerView(Context context) {
        this(context, null, 0, 6, null);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The indicator is hidden once it lies at or left of half a slot, for example after it
        // scrolls off the start of the row.
        if (this.currentTimeIndicatorVisible && (float)this.halfIndicatorSize < this.currentTimeX) {
            // The dot is raised by a quarter of its radius, and the line starts at the dot's lower
            // edge and runs to the bottom of the view.
            float var2 = this.indicatorY - this.indicatorRadius / 4.0F;
            canvas.drawCircle(this.currentTimeX, var2, this.indicatorRadius, this.dotPaint);
            if (this.showIndicatorLine) {
                canvas.drawLine(this.currentTimeX, var2 + this.indicatorRadius, this.currentTimeX, (float)this.getHeight(), this.linePaint);
            }
        }
    }

    public final void setCurrentTimeIndicatorVisible(boolean cirolVisible) {
        if (this.currentTimeIndicatorVisible != cirolVisible) {
            this.currentTimeIndicatorVisible = cirolVisible;
            invalidate();
        }
    }

    @Override
    public final void onHorizontalScrolled(int dx, int dy) {
        this.scrollOffset += dx;
        // currentTimeX moves opposite to the scroll, so the indicator stays fixed against the
        // marks. This method does not invalidate.
        this.currentTimeX -= (float)dx;
    }


    public final void updateIndicatorPosition(int y, long timeOffset, boolean visible) {
        this.showIndicatorLine = visible;
        this.indicatorY = (float)y;
        // timeOffset is in epoch seconds. Example: slot 200px, now minus timeOffset = 2700s gives
        // 300px; minus a scroll offset of 100 plus half a slot of 100 gives x = 300.
        this.currentTimeX = (System.currentTimeMillis() / 1000L - timeOffset) * ViewUtilsKt.viewDimenPx(this, R.dimen.dimen05b2) / 1800.0F - (float)this.getCurrentScrollOffset() + (float)this.halfIndicatorSize;
        invalidate();
    }
}
