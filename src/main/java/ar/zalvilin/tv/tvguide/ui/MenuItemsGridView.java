/*
 * Draws two overlay drawables over a vertical menu grid, one across the top padding and one across
 * the bottom padding, above the items. Both are loaded once in the constructor. Each framework
 * drawable hook is forwarded to them: state, hotspot, jump-to-state, bounds on size change and
 * verifyDrawable. If a load throws, that field stays null and every hook skips it.
 */
package ar.zalvilin.tv.tvguide.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import ar.zalvilin.tv.base.ui.view.CustomVerticalGridView;

import com.jkqyt.tivi.R;

import androidx.core.content.ContextCompat;
import unnamed.ViewUtilsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class MenuItemsGridView extends CustomVerticalGridView {
    public final Drawable topDrawable;
    public final Drawable bottomDrawable;

    public MenuItemsGridView(Context context, AttributeSet attrs, int defStyleAttr){
        super(context, attrs, defStyleAttr);
        boolean transition = ViewUtilsKt.transitionsReady;
        Drawable bottom = null;
        Drawable top = null;

        try {
            top = ContextCompat.getDrawable(context, R.drawable.draw0202);
        } catch (Exception e) {
        }
        this.topDrawable = top;

        try {
            bottom = ContextCompat.getDrawable(context, R.drawable.draw0201);
        } catch (Exception e) {
        }
        this.bottomDrawable = bottom;
    }

    public MenuItemsGridView(Context context, AttributeSet attributeSet, int i, int i2, DefaultConstructorMarker marker) {
        // Mask bit 2 replaces attributeSet with null and bit 4 replaces i with 0. The one-argument
        // form passes 6 and defaults both.
        this(context, (i2 & 2) != 0 ? null : attributeSet, (i2 & 4) != 0 ? 0 : i);
    }

    public MenuItemsGridView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, null);
    }


    public MenuItemsGridView(Context context) {
        this(context, null, 0, 6, null);
    }

    @Override
    public final void dispatchDraw(Canvas canvas){
        // The overlays are drawn after the children, so items that scroll into the padding areas
        // slide beneath them.
        super.dispatchDraw(canvas);
        Drawable t = this.topDrawable;
        if (t != null) {
            t.draw(canvas);
        }

        Drawable b = this.bottomDrawable;
        if (b != null) {
            b.draw(canvas);
        }
    }

    @Override
    public final void drawableHotspotChanged(float x, float y){
        super.drawableHotspotChanged(x, y);
        Drawable t = this.topDrawable;
        if (t != null)
            t.setHotspot(x, y);

        Drawable b = this.bottomDrawable;
        if (b != null)
            b.setHotspot(x, y);

    }

    @Override
    public final void drawableStateChanged(){
        super.drawableStateChanged();
        Drawable t = this.topDrawable;
        // Only stateful drawables get the new state array, so a plain gradient or bitmap is left
        // alone on focus or press changes.
        if (t != null && t.isStateful())
            t.setState(getDrawableState());

        Drawable b = this.bottomDrawable;
        if (b != null && b.isStateful())
            b.setState(getDrawableState());
    }

    @Override
    public final void jumpDrawablesToCurrentState(){
        super.jumpDrawablesToCurrentState();
        Drawable t = this.topDrawable;
        if (t != null)
            t.jumpToCurrentState();

        Drawable b = this.bottomDrawable;
        if (b != null)
            b.jumpToCurrentState();

    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh){
        super.onSizeChanged(w, h, oldw, oldh);
        Drawable t = this.topDrawable;
        // The bounds follow the padding as it stood at the last size change. Example: h = 600 and
        // paddingBottom = 40 put the bottom overlay at 560 to 600.
        if (t != null)
            t.setBounds(0, 0, w, getPaddingTop());

        Drawable b = this.bottomDrawable;
        if (b != null)
            b.setBounds(0, getHeight() - getPaddingBottom(), w, getHeight());

    }

    @Override
    public final boolean verifyDrawable(Drawable who){
        // Returning true for both overlays lets the view accept invalidation and scheduling
        // requests from them as its own.
        return super.verifyDrawable(who) || who == this.topDrawable || who == this.bottomDrawable;
    }



}
