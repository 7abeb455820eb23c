package unnamed;

/**
 * The builder of a plain stored object's state, started from an existing one (as
 * ParseInstallation rebuilds its state).
 */
public class ObjectStateBuilder extends StateBuilder {
    public ObjectStateBuilder(ObjectState state) {
        super(state);
    }
}
