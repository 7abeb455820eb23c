/*
 * Passes an event on to the next handler in the chain only when the checks in the loop all
 * succeed; a single failed check drops the event. The evaluator array is read once, at
 * construction.
 */
package unnamed;

public final class ChainedHandler extends Interceptor {

    public final ConditionEvaluator[] interceptors;

    public ChainedHandler(final IterableConsumer flow) {
        super(flow);
        // The chain of casts throws ClassCastException unless flow's store and data have the
        // expected types.
        this.interceptors = ((RequestData) ((BusConfig) ((AbstractSettingsHost) flow).store).data).evaluators;
    }

    @Override
    public final void accept(final EventDispatcher context, final Object value, final Iterable elements) {
        // A null or empty interceptors array sends the event straight on.
        if (this.interceptors != null) {
            for (final ConditionEvaluator evaluator : this.interceptors) {
                final BusConfig preferencesEventData = (BusConfig) this.config;
                final ElContext evaluationContext = new ElContext(value);
                // Each pass builds a fresh ElContext around value and evaluates the expression
                // held in the config's data. The first false result returns at once, so next is
                // never called.
                if (!ElBooleanEvaluator.evaluate(((RequestData) preferencesEventData.data).expression, evaluationContext, preferencesEventData, value)) {
                    return;
                }
            }
        }
        this.next.accept(context, value, elements);
    }
}
