package unnamed;

import android.os.IInterface;

/**
 * A remote service interface, served through {@link RemoteServiceStub}.
 */
public interface RemoteService extends IInterface {
}
