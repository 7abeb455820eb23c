/*
 * Draws a rounded, translucent white box behind a channel row's programme details, and can freeze
 * the row's measure and layout. When the details background is visible, dispatchDraw paints the
 * box before the children. The box starts at the channel column width that onMeasure records, so
 * it lies under the programmes. The Boolean read from onLayoutLockedListener decides whether
 * onMeasure and onLayout run normally or keep the current size and positions once the row has a
 * nonzero size. The setters invalidate only when the value really changes.
 */
package ar.zalvilin.tv.tvguide.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import ar.zalvilin.tv.base.ui.view.ProgramTextView;
import com.jkqyt.tivi.R;

import unnamed.AlphaHelper;
import unnamed.DeviceProbe;
import unnamed.ObjectProvider;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.ViewUtilsKt;

public final class ChannelFrameLayout extends FrameLayout {
    public static final int DEFAULT_STATE  = 0;

    public boolean programDetailsBackgroundVisible;
    public float backgroundStartOffset;
    public final Paint backgroundPaint;
    public float programDetailsBackgroundMargin;
    public ObjectProvider onLayoutLockedListener;

    public ChannelFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Flag 1 is Paint.ANTI_ALIAS_FLAG, which smooths the rounded corners; the color -1 set
        // below is opaque white before the alpha is applied.
        this.backgroundPaint = new Paint(1);
        // The default gap between the top padding and the top of the box is 42dp;
        // setProgramDetailsBackgroundMargin replaces it and redraws.
        this.programDetailsBackgroundMargin = ViewUtilsKt.viewDpToPxFloat(this, 42);
        this.onLayoutLockedListener = new DeviceProbe(2);
        this.backgroundPaint.setStyle(Paint.Style.FILL);
        this.backgroundPaint.setColor(-1);
        float cornerRadius = ProgramTextView.cornerRadius;
        this.backgroundPaint.setAlpha(ProgramTextView.boxAlpha(false));
    }

    public ChannelFrameLayout(Context context, AttributeSet attrs, int defStyle, int defaultsMask, DefaultConstructorMarker marker) {
        // Bit 2 of defaultsMask replaces attrs with null and bit 4 replaces defStyle with 0. The
        // two-argument constructor passes 4 and keeps attrs; the one-argument constructor passes 6
        // and defaults both.
        this(context, (android.util.AttributeSet)((defaultsMask & 0x2) != 0 ? null : attrs), (defaultsMask & 0x4) != 0 ? 0 : defStyle);
    }

    public ChannelFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0, 4, null);
    }

    public ChannelFrameLayout(Context context) {
        this(context, (android.util.AttributeSet)null, 0, 6, null);
    }

    @Override
    public final void dispatchDraw(Canvas canvas){
        if (this.programDetailsBackgroundVisible) {
            float f3 = ProgramTextView.cornerRadius;
            float f4 = ProgramTextView.padding;
            // Example: padding 8 and margin 42 give a top of 50; a height of 100 gives a bottom of
            // 92. A height of 58 or less makes top not less than bottom, so nothing is drawn.
            float f1 = f4 + this.programDetailsBackgroundMargin;
            float f2 = getHeight() - f4;

            if (f1 < f2) {
                // The left edge is inset by the padding plus the channel column width, and the
                // right edge by twice the padding. The corners use the same radius as the
                // programme boxes.
                canvas.drawRoundRect(f4 + this.backgroundStartOffset, f1, getWidth() - 2.0F * f4, f2, ProgramTextView.cornerRadius, ProgramTextView.cornerRadius, this.backgroundPaint);
            }
        }

        try {
            // Children are drawn after the box so it stays beneath them. A RuntimeException from
            // the child pass stops that pass without leaving this method.
            super.dispatchDraw(canvas);
        } catch (RuntimeException ignored) {
        }
    }

    /**
     * Where the programmes start in the row: the measured width of the channel column
     * (R.id.id01e1, the width ProgramsAdapter gives the programme list as its start margin), so the
     * details background lies under the programmes only; 0 without that column.
     */
    static float channelColumnWidth(ChannelFrameLayout row) {
        View column = row.findViewById(R.id.id01e1);
        return column != null ? column.getMeasuredWidth() : 0f;
    }

    public final ObjectProvider getOnLayoutLockedListener() {
        return this.onLayoutLockedListener;
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // The lock applies only after a first layout has given the row a size, so a fresh row is
        // always laid out once.
        if (((Boolean)this.onLayoutLockedListener.getData()).booleanValue() && getWidth() > 0 && getHeight() > 0)
            return;
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (((Boolean)this.onLayoutLockedListener.getData()).booleanValue() && getWidth() > 0 && getHeight() > 0) {
            // Reusing the previous measurement still needs setMeasuredDimension, because the
            // framework requires onMeasure to set a size.
            setMeasuredDimension(getMeasuredWidth(), getMeasuredHeight());
            return;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // This runs only on a real measure pass, after super.onMeasure has measured the channel
        // column, so the offset matches the current width of the column.
        this.backgroundStartOffset = channelColumnWidth(this);
    }

    public final void setOnLayoutLockedListener(ObjectProvider onLayoutLockedListener) {
        this.onLayoutLockedListener = onLayoutLockedListener;
    }

    public final void setProgramDetailsBackgroundMargin(float margin) {
        // Equal values return early, which avoids a redundant invalidate.
        if (this.programDetailsBackgroundMargin == margin)
            return;
        this.programDetailsBackgroundMargin = margin;
        invalidate();
    }

    public final void setProgramDetailsBackgroundVisible(boolean visible) {
        if (this.programDetailsBackgroundVisible != visible) {
            this.programDetailsBackgroundVisible = visible;
            invalidate();
        }
    }

    public final boolean isProgramDetailsBackgroundVisible() {
        return this.programDetailsBackgroundVisible;
    }

}
