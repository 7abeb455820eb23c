package unnamed;

import android.content.ServiceConnection;

public abstract class AbstractServiceConnection implements SessionClient, ServiceConnection {
}
