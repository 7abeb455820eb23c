/*
 * Passes the IBinder, string and int straight to ServiceBase and adds nothing.
 */
package unnamed;

import android.os.IBinder;

public final class ServiceProxy extends ServiceBase {
    public ServiceProxy(IBinder iBinder, String str, int i) {
        super(iBinder, str, i);
    }
}
