/*
 * Base for Google Play services clients that keeps a fixed set of API scopes taken from the client
 * options. The constructor gets the shared supervisor and passes both listeners to Checks.notNull.
 * It then wraps the listeners in connected and failed callbacks for the base client and stores the
 * configured scope set. Sign-in scopes are that set only when the client requires sign-in.
 */
package unnamed;

import com.google.android.gms.common.api.Api;

import android.accounts.Account;
import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Scope;

import java.util.Collections;
import java.util.Set;

public abstract class ScopedGmsClient extends BaseClient implements Api.Client {
    public final Set scopes;

    public ScopedGmsClient(Context context, Looper looper, int client, ClientOptions options, ProgressListener2 connectedListener, ConnectionListener connectionFailedListener) {
        super(context, looper, checkedSupervisor(context, connectedListener, connectionFailedListener),
                ApiAvailability.INSTANCE, client, new ConnectedCallback(27, connectedListener),
                new FailedCallback(4, connectionFailedListener), (String) options.clientClassName);
        Set set = (Set) options.allScopes;
        // Every requested scope has to be one of the configured scopes
        for (Scope scope : (Set<Scope>) set) {
            if (!set.contains(scope)) {
                Logger2.error("Expanding scopes is not permitted, use implied scopes instead");
                throw null;
            }
        }
        scopes = set;
    }

    /**
     * Lets the supervisor lookup and listener checks run inside the super(...) argument list, the
     * only place code can run before the base constructor.
     */
    private static ClientSupervisor checkedSupervisor(Context context, ProgressListener2 connectedListener, ConnectionListener connectionFailedListener) {
        ClientSupervisor supervisor = ClientSupervisor.getInstance(context);
        Checks.notNull(connectedListener);
        Checks.notNull(connectionFailedListener);
        return supervisor;
    }

    @Override
    public final Account getAccount() {
        // No account is attached to this client.
        return null;
    }

    @Override
    public final Set getScopes() {
        return scopes;
    }

    @Override
    public final Set getSignInScopes() {
        // Requiring sign-in exposes the full scope set; otherwise the shared immutable empty set
        // is returned.
        if (requiresSignIn()) {
            return scopes;
        }
        return Collections.EMPTY_SET;
    }
}
