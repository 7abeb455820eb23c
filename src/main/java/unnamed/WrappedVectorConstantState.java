/*
 * Forwards theme and configuration queries to a wrapped Drawable.ConstantState. Each newDrawable
 * variant builds a fresh TintedDrawable whose delegateDrawable is the VectorDrawable produced by
 * the wrapped state. Every drawable handed out therefore gets its own wrapper around its own
 * VectorDrawable instance.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.VectorDrawable;

public final class WrappedVectorConstantState extends Drawable.ConstantState {
    public final Drawable.ConstantState delegate;

    public WrappedVectorConstantState(Drawable.ConstantState constantState) {
        this.delegate = constantState;
    }

    @Override // android.graphics.drawable.Drawable.ConstantState
    public final boolean canApplyTheme() {
        return this.delegate.canApplyTheme();
    }

    @Override // android.graphics.drawable.Drawable.ConstantState
    public int getChangingConfigurations() {
        return this.delegate.getChangingConfigurations();
    }

    @Override // android.graphics.drawable.Drawable.ConstantState
    public final Drawable newDrawable() {
        // The cast requires the wrapped state to produce a VectorDrawable; any other Drawable type
        // throws ClassCastException here.
        BaseVectorDrawable wrappedVectorState = new TintedDrawable();
        wrappedVectorState.delegateDrawable = (VectorDrawable) this.delegate.newDrawable();
        return wrappedVectorState;
    }

    @Override // android.graphics.drawable.Drawable.ConstantState
    public final Drawable newDrawable(Resources resources) {
        BaseVectorDrawable wrappedVectorState = new TintedDrawable();
        wrappedVectorState.delegateDrawable = (VectorDrawable) this.delegate.newDrawable(resources);
        return wrappedVectorState;
    }

    @Override // android.graphics.drawable.Drawable.ConstantState
    public final Drawable newDrawable(Resources resources, Resources.Theme theme) {
        BaseVectorDrawable wrappedVectorState = new TintedDrawable();
        // Resources and theme are passed to the wrapped state, so the inner VectorDrawable is
        // created with them before it is wrapped.
        wrappedVectorState.delegateDrawable = (VectorDrawable) this.delegate.newDrawable(resources, theme);
        return wrappedVectorState;
    }
}
