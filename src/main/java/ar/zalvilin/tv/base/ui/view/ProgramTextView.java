package ar.zalvilin.tv.base.ui.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

import unnamed.ObjectProvider;

/**
 * One programme cell of the TV guide: a rounded box with the title, a bar that fills the part of
 * the programme already aired, and up to two status icons (recording, scheduled, reminder) at its
 * end. Measure and layout can be frozen by the layout-locked listener, as the guide scrolls.
 */
public class ProgramTextView extends TextView {
    /** Corner radius and inset of the cell box, shared with the views drawn beside the cells. */
    public static final float cornerRadius = 6f * Resources.getSystem().getDisplayMetrics().density;
    public static final float padding = 2f * Resources.getSystem().getDisplayMetrics().density;

    public Drawable leftIcon;
    public Drawable rightIcon;
    public int iconSize;
    /** The cell is the highlighted (selected or airing) one; it takes the stronger paints. */
    public boolean selected;
    /** Whether the text starts at the cell's own start rather than at the visible part. */
    public boolean resetOffsets = true;
    public boolean inViewport;
    public ObjectProvider onLayoutLockedListener;

    private final Paint boxPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int progressWidth;
    private int textColorId;
    private int basePaddingEnd = -1;

    public ProgramTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.iconSize = Math.round(16f * getResources().getDisplayMetrics().density);
        resetPaints();
    }

    /** Default-argument form: bit 0x2 of mask drops attrs and bit 0x4 resets defStyleAttr to 0. */
    public ProgramTextView(Context context, AttributeSet attrs, int defStyleAttr, int mask, Object marker) {
        this(context, (mask & 0x2) != 0 ? null : attrs, (mask & 0x4) != 0 ? 0 : defStyleAttr);
    }

    public ProgramTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProgramTextView(Context context) {
        this(context, null, 0);
    }

    /**
     * Icon of a status kind: 2 recording now, 3 recording scheduled, 4 reminder set; any other
     * kind has none.
     */
    public static Drawable getIconDrawable(int kind) {
        GradientDrawable icon = new GradientDrawable();
        icon.setShape(GradientDrawable.OVAL);
        int stroke = Math.round(2f * Resources.getSystem().getDisplayMetrics().density);
        switch (kind) {
            case 2:
                icon.setColor(Color.RED);
                return icon;
            case 3:
                icon.setColor(Color.TRANSPARENT);
                icon.setStroke(stroke, Color.RED);
                return icon;
            case 4:
                icon.setColor(Color.TRANSPARENT);
                icon.setStroke(stroke, Color.WHITE);
                return icon;
            default:
                return null;
        }
    }

    /** A copy of the icon that follows this cell's text colour, or null. */
    public final Drawable prepareIcon(Drawable icon) {
        if (icon == null) {
            return null;
        }
        Drawable prepared = icon.mutate();
        prepared.setAlpha(selected ? 255 : 204);
        return prepared;
    }

    /**
     * Alpha of a box drawn in white behind guide content: the highlighted cell's or a plain one's
     * (the alpha resetPaints gives the box colour). ChannelFrameLayout draws the programme details
     * background with the plain one.
     */
    public static int boxAlpha(boolean highlighted) {
        return highlighted ? 0x40 : 0x1F;
    }

    /** Rebuilds the box and progress paints for the current highlight state. */
    public final void resetPaints() {
        boxPaint.setColor(selected ? 0x40FFFFFF : 0x1FFFFFFF);
        progressPaint.setColor(selected ? 0x40FFFFFF : 0x26FFFFFF);
    }

    public final void refreshLayout() {
        updateLayout(true);
    }

    /**
     * Reserves room at the end of the cell for the icons; with force, a new layout is asked for
     * even when the reserved room stays the same.
     */
    public final void updateLayout(boolean force) {
        if (basePaddingEnd < 0) {
            basePaddingEnd = getPaddingEnd();
        }
        int icons = (leftIcon != null ? 1 : 0) + (rightIcon != null ? 1 : 0);
        int end = basePaddingEnd + icons * (iconSize + Math.round(padding * 2));
        if (end != getPaddingEnd()) {
            setPaddingRelative(getPaddingStart(), getPaddingTop(), end, getPaddingBottom());
        } else if (force) {
            requestLayout();
        }
    }

    public final void setProgressWidth(int width) {
        if (this.progressWidth != width) {
            this.progressWidth = width;
            invalidate();
        }
    }

    public final void setStatusIconsSize(int size) {
        if (this.iconSize != size) {
            this.iconSize = size;
            if (leftIcon != null) {
                leftIcon.setBounds(0, 0, size, size);
            }
            if (rightIcon != null) {
                rightIcon.setBounds(0, 0, size, size);
            }
            updateLayout(true);
        }
    }

    public final void setTextSizeSp(float size) {
        setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }

    public final void setTextColorId(int colorId) {
        if (this.textColorId != colorId) {
            this.textColorId = colorId;
            setTextColor(getContext().getColor(colorId));
        }
    }

    public final void setMaxLineCount(int lines) {
        if (getMaxLines() != lines) {
            setMaxLines(lines);
        }
    }

    public final void setInViewport(boolean inViewport) {
        if (this.inViewport != inViewport) {
            this.inViewport = inViewport;
            invalidate();
        }
    }

    public final void setOnLayoutLockedListener(ObjectProvider listener) {
        this.onLayoutLockedListener = listener;
    }

    private boolean isLayoutLocked() {
        ObjectProvider listener = this.onLayoutLockedListener;
        return listener != null && getWidth() > 0 && getHeight() > 0
                && Boolean.TRUE.equals(listener.getData());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (isLayoutLocked()) {
            setMeasuredDimension(getMeasuredWidth(), getMeasuredHeight());
            return;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        if (isLayoutLocked()) {
            return;
        }
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float right = getWidth() - padding;
        float bottom = getHeight() - padding;
        if (right > padding && bottom > padding) {
            canvas.drawRoundRect(padding, padding, right, bottom, cornerRadius, cornerRadius, boxPaint);
            if (progressWidth > 0) {
                float end = Math.min(right, padding + progressWidth);
                canvas.drawRoundRect(padding, padding, end, bottom, cornerRadius, cornerRadius, progressPaint);
            }
        }
        super.onDraw(canvas);
        // Icons sit at the end, the left one first, centred vertically.
        float x = getWidth() - basePaddingEndOrZero() - padding;
        float y = (getHeight() - iconSize) / 2f;
        Drawable[] icons = {rightIcon, leftIcon};
        for (Drawable icon : icons) {
            if (icon == null) {
                continue;
            }
            x -= iconSize;
            if (icon.getBounds().isEmpty()) {
                icon.setBounds(0, 0, iconSize, iconSize);
            }
            int save = canvas.save();
            canvas.translate(x, y);
            icon.draw(canvas);
            canvas.restoreToCount(save);
            x -= padding * 2;
        }
    }

    // The names under which the channel row adapter sets up its cells.

    public final boolean getDrawablesInitialized() {
        return selected;
    }

    public final void setDrawablesInitialized(boolean initialized) {
        this.selected = initialized;
    }

    public final boolean getClipEnabled() {
        return resetOffsets;
    }

    public final void setClipEnabled(boolean enabled) {
        this.resetOffsets = enabled;
    }

    public final void prepareText() {
        resetPaints();
    }

    public final void prepareLayout() {
        refreshLayout();
    }

    public final Drawable resolveDrawable(Drawable icon) {
        return prepareIcon(icon);
    }

    private int basePaddingEndOrZero() {
        return Math.max(basePaddingEnd, 0);
    }
}
