package unnamed;

import java.util.Iterator;
import java.util.Map;

/**
 * Holds the state of a suspended call into StateOwner.runStateMachine: label, the saved map,
 * iterator and state fields, and the value it resumed with.
 */
public final class SuspendStateMachine extends ContinuationBase {
    public int label;
    public Object input;
    public final StateOwner owner;
    public SourceState state;
    public Object result;
    public Map map;
    public Map resultMap;
    public Iterator iterator;

    public SuspendStateMachine(StateOwner mviStateFactory, ContinuationBase continuation) {
        super(continuation);
        this.owner = mviStateFactory;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.input = obj;
        // Sets the top bit of label while keeping its lower bits, then re-enters the owner's state
        // machine with this object.
        this.label |= Integer.MIN_VALUE;
        return this.owner.runStateMachine(this);
    }
}
