/*
 * Static helpers that forward transition alpha and clip-bound changes to one implementation chosen
 * at class load. That implementation is ViewTransitionImpl on API 29 and later, and the base
 * implementation on earlier versions.
 */
package unnamed;

import android.graphics.Rect;
import android.os.Build;
import android.view.View;

public abstract class ViewTransformUtils {
    public static ViewTransformImplBase impl;
    public static final PropertyCompat translationAlphaProperty;

    static {
        if (Build.VERSION.SDK_INT >= 29) {
            impl = new ViewTransitionImpl();
        } else {
            impl = new ViewTransformImplBase();
        }
        translationAlphaProperty = new PropertyCompat(Float.class, "translationAlpha", 12);
        new PropertyCompat(Rect.class, "clipBounds", 13);
    }

    public static void setTransitionAlpha(View view, int i) {
    impl.setAlpha(view,i);
    }
    public static void setClipBounds(View view, int i, int i2, int i3, int i4) {
        impl.setClipBounds(view,i,i2,i3,i4);
    }
}
