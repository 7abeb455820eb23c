package unnamed;

/** A holder for the server token. */
public abstract class ServerTokenFlags {
    public static final IntFlag INT_FLAG;
    public static final StringFlag SERVER_TOKEN_FLAG;
    public static volatile String cachedToken = null;

    public static String getServerToken() {
        return (String) SERVER_TOKEN_FLAG.get();
    }

    static {
        Defaults2 defaults = Defaults2.DEFAULT;
        int currentId = Ids.CURRENT;
        ExecutorSpec executorSpec = ExecutorSpec.DEFAULT;
        FlagSource flagSource = new FlagSource(defaults, true, executorSpec);
        FlagConfig config = new FlagConfig(0);
        config.source = flagSource;
        INT_FLAG = new IntFlag(11, config);

        SERVER_TOKEN_FLAG = new StringFlag("__phenotype_server_token", config, "");
    }
}
