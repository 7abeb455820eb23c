/*
 * Single-method callback receiving two strings plus an Android Bundle.
 */
package unnamed;

import android.os.Bundle;

public interface BundleCallback {
    void onMessage(String str, String str2, Bundle bundle);
}
