/*
 * Runs each dispatch on an executor taken from the delegate's bus configuration, so dispatch
 * returns before the subscriber is handled.
 */
package unnamed;

import java.util.concurrent.ExecutorService;

public final class AsyncBusHandler extends AbstractSettingsHost implements EventHandler {

    public final EventHandler delegate;
    public final ExecutorService executor;

    public AsyncBusHandler(EventHandler delegate) {
        super(((BusConfig) ((AbstractSettingsHost) delegate).store));
        this.delegate = delegate;
        // The delegate must be an AbstractSettingsHost whose store is a BusConfig, and that
        // property must hold an ExecutorService, or a cast throws.
        this.executor = ((ExecutorService) ((MultiTypeWrapper)
                ((BusConfig)((AbstractSettingsHost) delegate).store).properties)
                .getProperty("bus.handlers.async-executor"));
    }

    @Override
    public final void dispatch(Object subscriber, Object event, EventDispatcher dispatcher) {
        ChannelPostRunnable runnable = new ChannelPostRunnable(this, subscriber, event, dispatcher,0);
        executor.execute (runnable);
    }
}
