/*
 * Abstract Android Service base that only exposes a FLAGS constant of zero.
 */
package unnamed;

import android.app.Service;

public abstract class BaseService extends Service {
    public static final int FLAGS;

    static {
        FLAGS = 0;
    }

    public BaseService() {
    }
}
