/*
 * Holds the suspended state of DataSource.syncWithDeviceLocked in its fields. invokeSuspend stores
 * the incoming result and calls back into that method with itself as the continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;

/**
 * Continuation for syncWithDeviceLocked suspend function.
 */
public final class SuspendContinuation13 extends ContinuationBase {

    public Object spilledValue;
    public Object spilledState;
    public Object result;
    public int label;
    public final DataSource owner;

    public SuspendContinuation13(DataSource owner, ContinuationBase completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object outerResult) {
        this.result = outerResult;
        // Sets the top bit of label and keeps the lower bits that hold the resume point.
        this.label |= Integer.MIN_VALUE;
        // The null arguments are passed because on this path the call carries its state in this
        // object's fields.
        return this.owner.syncWithDeviceLocked(null, null, this);
    }
}
