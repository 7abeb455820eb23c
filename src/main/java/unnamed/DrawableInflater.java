/*
 * Builds a Drawable from an XML element using one of four strategies chosen by an integer fixed at
 * construction: a class named in the element's class attribute, an animated state list, an
 * animated vector, or a plain vector drawable. Every path returns null instead of throwing when
 * inflation fails, so callers must treat null as a failed inflation.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import androidx.appcompat.graphics.drawable.AnimatedStateListDrawableCompat;
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

public final class DrawableInflater {
    /**
     * 0 loads a class by name, 1 builds an animated state list and 2 an animated vector; any other
     * value, negatives included, falls to the vector drawable path.
     */
    public final int kind;

    public DrawableInflater(int kind) {
        this.kind = kind;
    }

    public final Drawable inflate(final Context context, final XmlResourceParser xmlResourceParser, final AttributeSet set, final Resources.Theme theme) {
        switch (this.kind) {
            case 0:
                // Without a class attribute this strategy has nothing to instantiate and returns
                // null.
                final String classAttribute = set.getClassAttribute();
                if (classAttribute != null) {
                    try {
                        // The class is loaded through this class's own loader, and asSubclass
                        // throws ClassCastException for anything that is not a Drawable, which the
                        // catch turns into null.
                        final Class<? extends Drawable> asSubclass = DrawableInflater.class.getClassLoader().loadClass(classAttribute).asSubclass(Drawable.class);
                        // Requires a no-argument constructor; a missing or inaccessible one throws
                        // and yields null. The new instance then reads its attributes from the
                        // same parser position.
                        final Drawable drawable = asSubclass.getDeclaredConstructor(new Class[0]).newInstance(new Object[0]);
                        drawable.inflate(context.getResources(), xmlResourceParser, set, theme);
                        return drawable;
                    }
                    catch (Exception e) {
                        return null;
                    }
                }
                return null;
            case 1:
                try {
                    return AnimatedStateListDrawableCompat.createFromXmlInner(context, context.getResources(), xmlResourceParser, set, theme);
                }
                catch (Exception e) {
                    return null;
                }
            case 2:
                try {
                    final Drawable drawable = AnimatedVectorDrawableCompat.createFromXmlInner(context, context.getResources(), xmlResourceParser, set, theme);
                    return drawable;
                }
                catch (Exception e) {
                    return null;
                }
            default:
                try {
                    // Unlike the two animated factories, this one takes no Context, only the
                    // resources and theme.
                    final Drawable drawable = VectorDrawableCompat.createFromXmlInner(context.getResources(), xmlResourceParser, set, theme);
                    return drawable;
                }
                catch (Exception e) {
                    return null;
                }
        }
    }
}
