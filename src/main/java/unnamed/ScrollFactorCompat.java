package unnamed;

import android.content.Context;
import android.os.Build;
import android.util.TypedValue;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;

public abstract class ScrollFactorCompat {
    public static final Method scaledScrollFactorMethod;

    static {
        Method declaredMethod = null;
        // The reflective lookup happens only on API 25. Elsewhere the method stays null and the
        // theme fallback is used.
        if (Build.VERSION.SDK_INT == 25) {
            try {
                declaredMethod = ViewConfiguration.class.getDeclaredMethod("getScaledScrollFactor");
            } catch (Exception ignored) {
                // Ignore
            }
        }
        scaledScrollFactorMethod = declaredMethod;
    }

    /**
     * Returns the scaled scroll factor of the view configuration, falling back to the
     * theme's list item height, or zero when neither is available.
     */
    public static float getScrollFactor(ViewConfiguration viewConfig, Context context) {
        if (Build.VERSION.SDK_INT >= 25 && scaledScrollFactorMethod != null) {
            try {
                // Any reflection failure falls through to the theme's list item height.
                return (float) (int) scaledScrollFactorMethod.invoke(viewConfig);
            } catch (Exception ignored) {
                // Ignore -- fall through to default
            }
        }
        TypedValue outValue = new TypedValue();
        if (context.getTheme().resolveAttribute(android.R.attr.listPreferredItemHeight,
                    outValue, true)) {
            // getDimension converts the attribute into pixels for the current display metrics.
            float itemHeight = outValue.getDimension(context.getResources().getDisplayMetrics());
            return itemHeight;
        } else {
            return 0f;
        }
    }
}
