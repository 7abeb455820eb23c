package unnamed;

/**
 * The builder ObjectState.newBuilder() hands out, holding a copy of that state's values.
 */
public final class ObjectStateBuilderImpl extends ObjectStateBuilder {
    public ObjectStateBuilderImpl(ObjectState state) {
        super(state);
    }
}
