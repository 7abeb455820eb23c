package unnamed;

import com.google.common.util.concurrent.AbstractFuture;

/**
 * A future completed from outside (Guava's AbstractFuture, which the tool copied under this
 * name): the copies' subclasses complete it through set, setException and cancel.
 */
public abstract class PendingFuture extends AbstractFuture<Object> {
    /**
     * Whether cancellations carry a cause made at the cancel, as the served Guava decides it from
     * the same system property; then no shared cancelled future is made.
     */
    public static final boolean disabled =
            Boolean.parseBoolean(System.getProperty("guava.concurrent.generate_cancellation_cause", "false"));
}
