/*
 * Shared constant state for a tinted bitmap drawable, holding the bitmap, paint, alpha, tint lists
 * and modes. Each newDrawable call wraps this same state object in a new TintedDrawable.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;

public final class TintedBitmapState extends android.graphics.drawable.Drawable.ConstantState {

    public ShapeState shape;
    public boolean autoMirrored;
    public Bitmap bitmap;
    public Paint paint;
    public int alpha;
    public ColorStateList iconTintList;
    public PorterDuff.Mode iconTintMode;
    public int changingConfigs;
    public boolean tintEnabled;
    public ColorStateList tintList;
    public PorterDuff.Mode tintMode;
    public boolean mutated;

    @Override
    public int getChangingConfigurations() {
        // Returns the stored changingConfigs value as is.
        return this.changingConfigs;
    }

    @Override
    public final Drawable newDrawable() {
        return new TintedDrawable(this);
    }

    @Override
    public final Drawable newDrawable(Resources resources) {
        // The resources argument is ignored, so this gives the same result as the no-argument
        // overload.
        return new TintedDrawable(this);
    }
}
