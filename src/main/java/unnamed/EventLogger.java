/*
 * Declares a single log callback taking a string, int, throwable, byte array and map.
 */
package unnamed;

import java.util.Map;

public interface EventLogger {
    void log(String str, int i, Throwable th, byte[] bArr, Map map);
}
