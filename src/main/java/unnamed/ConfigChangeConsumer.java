/*
 * Passes each delivered value on to a refresh of the owning activity's helper. The constructor's
 * kind picks how the value is read: kind 0 treats it as a Configuration and any other kind as an
 * Intent, and both branches then make the same refresh call.
 */
package unnamed;

import android.content.Intent;
import android.content.res.Configuration;

public final class ConfigChangeConsumer implements ValueConsumer {
    public final int kind;
    public final HostActivity owner;

    public ConfigChangeConsumer(HostActivity hostActivity, int kind) {
        this.kind = kind;
        this.owner = hostActivity;
    }

    @Override
    public final void accept(Object o) {
        int kind = this.kind;
        HostActivity owner = this.owner;
        switch (kind) {
            case 0:
                {
                    // The cast only checks the value's type; if the object is not a Configuration,
                    // a ClassCastException is thrown before refresh runs.
                    Configuration configuration = (Configuration) o;
                    owner.helper.refresh();
                    return;
                }
            default:
                {
                    Intent intent = (Intent) o;
                    owner.helper.refresh();
                    return;
                }
        }
    }
}
