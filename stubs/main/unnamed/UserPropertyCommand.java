package unnamed;

/**
 * Stand-in for the analytics measurement command that sets one user property (play-services-measurement
 * is not served here). It only holds what StartupTasks hands it; the stand-in client drops it.
 */
public final class UserPropertyCommand {

    public final MeasurementClient client;
    public final String key;
    public final String value;

    public UserPropertyCommand(MeasurementClient client, String key, String value) {
        this.client = client;
        this.key = key;
        this.value = value;
    }
}
