package unnamed;

import android.content.Context;

/** A host that hands out the application context. */
public interface HostEnvironment {
    Context getAppContext();
}
