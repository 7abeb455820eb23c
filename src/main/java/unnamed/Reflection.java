package unnamed;

import android.widget.TextView;

import java.lang.reflect.Method;

/**
 * Reaches TextView methods that are not public on every API level; the text helpers call them
 * and fall back to their defaults when the lookup throws.
 */
public final class Reflection {
    private Reflection() {
    }

    /** The TextView method of that name taking no arguments, made accessible. */
    public static Method getMethod(String name) throws NoSuchMethodException {
        Method method = TextView.class.getDeclaredMethod(name);
        method.setAccessible(true);
        return method;
    }
}
