package unnamed;

import com.google.common.util.concurrent.AbstractFuture;

/**
 * A future completed from outside (Guava's AbstractFuture, which the tool copied under this
 * name): the copies' subclasses complete it through set, setException and cancel.
 */
public abstract class PendingFuture extends AbstractFuture<Object> {
}
