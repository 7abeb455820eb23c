/*
 * Immutable entry that pairs a condition descriptor, a handler, a callback payload and a priority,
 * all set once in the constructor and read either through the public fields or through the three
 * getter overrides of ApiResponse.
 */
package unnamed;

public final class CallbackEntry extends ApiResponse {

    public final ConditionProbeImpl descriptor;

    public final TypedWrapper2 handler;
    public final Bytes callback;
    public final Integer priority;

    public CallbackEntry(ConditionProbeImpl conditionProbeImpl, TypedWrapper2 typedWrapper, Bytes callback, Integer priority) {
        super();
        this.descriptor = conditionProbeImpl;
        this.handler = typedWrapper;
        this.callback = callback;
        this.priority = priority;
    }

    @Override
    public final Integer getPriority() {
        return this.priority;
    }

    @Override
    public final ConditionProbe getDescriptor() {
        return this.descriptor;
    }

    @Override
    public final Bytes getCallback() {
        return this.callback;
    }

}
