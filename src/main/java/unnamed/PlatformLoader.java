/*
 * Picks one LoggingPlatform at class load and publishes it in PLATFORM. The bundled instance is
 * tried first. If its class cannot be loaded, each of three candidate class names is tried in
 * order, and the first whose no-argument constructor succeeds is used. If all three fail, class
 * initialization throws, listing the failure for each candidate.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;

public abstract class PlatformLoader {
    public static final LoggingPlatform PLATFORM;

    static {
        LoggingPlatform platform = null;
        try {
            // A NoClassDefFoundError means the bundled class is not on the classpath; it is
            // swallowed so that the fallback below runs.
            platform = BundledPlatform.INSTANCE;
        } catch (NoClassDefFoundError e) {
        }
        if (platform == null) {
            // Falls back to the first candidate class that can be instantiated
            StringBuilder sb = new StringBuilder();
            int i = 0;
            while (true) {
                // Assumes CANDIDATES has at least three entries; after the third failure the
                // collected messages are thrown.
                if (i >= 3) {
                    throw new IllegalStateException(sb.insert(0, "No logging platforms found:").toString());
                }
                String str = LoggingPlatform.CANDIDATES[i];
                try {
                    platform = (LoggingPlatform) Class.forName(str).getConstructor((Class[]) null).newInstance((Object[]) null);
                    break;
                } catch (Throwable th) {
                    Throwable th2 = th;
                    sb.append('\n');
                    sb.append(str);
                    sb.append(": ");
                    // Unwraps exceptions thrown by the constructor itself, so each failure line
                    // shows the real cause after the class name.
                    if (th2 instanceof InvocationTargetException) {
                        th2 = th2.getCause();
                    }
                    sb.append(th2);
                    i++;
                }
            }
        }
        PLATFORM = platform;
    }
}
