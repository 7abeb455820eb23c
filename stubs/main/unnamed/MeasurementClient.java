package unnamed;

/**
 * Stand-in for the analytics measurement client (play-services-measurement is not served here):
 * the analytics stand-in's client. Commands queued on it are dropped; nothing is recorded or sent.
 */
public final class MeasurementClient {

    public void enqueue(UserPropertyCommand command) {
    }
}
