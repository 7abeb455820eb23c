package unnamed;

/** The config that server flags are defined in: its kind and the source their values come from. */
public final class ServerFlagConfig {
    public final int kind;
    public ServerFlagSource source;

    public ServerFlagConfig(int kind) {
        this.kind = kind;
    }
}
