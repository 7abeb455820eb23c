/*
 * Callback interface with one method that takes two strings, a Bundle and a long timestamp.
 */
package unnamed;

import android.os.Bundle;

public interface ProgressListener3 {
    void onMessage(String normalizedError, String errMsg, Bundle payload, long logTimestamp);
}
