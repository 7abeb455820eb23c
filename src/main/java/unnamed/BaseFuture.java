package unnamed;

/**
 * The settings of the futures whose cancellation state is a {@link CancelState}.
 */
public final class BaseFuture {
    /**
     * Whether each cancellation records its own cause (the system property, off by default); then
     * no shared cancelled instances are kept.
     */
    public static final boolean generateCancellationCauses =
            Boolean.getBoolean("guava.concurrent.generate_cancellation_cause");

    private BaseFuture() {
    }
}
