package unnamed;

import android.graphics.drawable.Drawable;

/**
 * A decoded drawable that the caller still owns: each get hands out a new drawable from its
 * constant state where it has one, so users don't share mutable state; release frees nothing.
 * The size is the drawable's pixels at four bytes each, at least 1.
 */
public final class DrawableResult implements DecodeResult {
    public final Drawable drawable;
    public final int kind;

    public DrawableResult(Drawable drawable, int kind) {
        this.drawable = drawable;
        this.kind = kind;
    }

    @Override
    public final Object get() {
        Drawable.ConstantState state = drawable.getConstantState();
        return state == null ? drawable : state.newDrawable();
    }

    @Override
    public final Class getResourceClass() {
        return drawable.getClass();
    }

    @Override
    public final int getSize() {
        return Math.max(1, drawable.getIntrinsicWidth() * drawable.getIntrinsicHeight() * 4);
    }

    @Override
    public final void release() {
    }
}
