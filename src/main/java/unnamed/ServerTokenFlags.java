/*
 * Builds one ServerFlagConfig, backed by a ServerFlagSource, when the class loads. From that
 * config it creates a FlagFactory and a string flag named __phenotype_server_token, whose default
 * is empty. getServerToken reads the current value of that flag.
 */
package unnamed;

/** A holder for the server token. */
public abstract class ServerTokenFlags {
    public static final FlagFactory INT_FLAG;
    public static final StringFlag SERVER_TOKEN_FLAG;
    public static volatile String cachedToken = null;

    public static String getServerToken() {
        return (String) SERVER_TOKEN_FLAG.get();
    }

    static {
        Defaults2 defaults = Defaults2.DEFAULT;
        int currentId = Ids.CURRENT;
        ExecutorSpec executorSpec = ExecutorSpec.DEFAULT;
        ServerFlagSource flagSource = new ServerFlagSource(defaults, true, executorSpec);
        ServerFlagConfig config = new ServerFlagConfig(0);
        config.source = flagSource;
        INT_FLAG = new FlagFactory(11, config);

        SERVER_TOKEN_FLAG = new StringFlag("__phenotype_server_token", config, "");
    }
}
