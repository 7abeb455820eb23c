package unnamed;

/**
 * Stand-in for firebase-crashlytics' work items run on the core's worker (Crashlytics is not
 * served here). The startup starts only kind 2: setting the custom keys of a {@link KeysUpdate}
 * in the core's key store. Reading: the kind is the item's number among the core's work items;
 * no other kind is started, so no other is written.
 */
public final class SettingsTask implements Runnable {
    public final RemoteSettings settings;
    public final int kind;
    public final Object argument;

    public SettingsTask(RemoteSettings settings, int kind, Object argument) {
        this.settings = settings;
        this.kind = kind;
        this.argument = argument;
    }

    @Override
    public void run() {
        if (kind == 2) {
            settings.customKeys.putAttributes(((KeysUpdate) argument).values);
        }
    }
}
