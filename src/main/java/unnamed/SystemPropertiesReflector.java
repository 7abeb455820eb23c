/*
 * Looks up android.os.SystemProperties by reflection once, at class load, and keeps only its
 * get(String, String) method; the other three lookups just check that those methods exist.
 */
package unnamed;

import java.lang.reflect.Method;

public abstract class SystemPropertiesReflector {
    public static final Method getPropertyMethod;

    static {
        Method method = null;
        try {
            Class<?> clazz = Class.forName("android.os.SystemProperties");
            method = clazz.getMethod("get", String.class, String.class);
            clazz.getMethod("getInt", String.class, int.class);
            clazz.getMethod("getLong", String.class, long.class);
            clazz.getMethod("getBoolean", String.class, boolean.class);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Assigned in finally so the field is set on every path: null when the class or get is
            // missing, and get is kept even if a later lookup throws.
            getPropertyMethod = method;
        }
    }
}
