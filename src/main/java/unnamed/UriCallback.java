/*
 * Callback that handles a Uri together with an episode list and an external-event flag, and a
 * separate finish step.
 */
package unnamed;

import android.net.Uri;

public interface UriCallback {
    boolean handleUri(Uri uri, LongList episodes, boolean fromExternalEvent);

    void finish();
}
