/*
 * Stores the state of PlayerFragment.updateControls across a suspension: the saved control entry
 * and group, the last result and the resume label.
 */
package unnamed;

public final class StalkerSearchContinuation extends ContinuationBase {
    public ControlEntry L$0;
    public ControlGroup L$1;
    public Object result;
    public int label;
    public final PlayerFragment this$0;

    public StalkerSearchContinuation(PlayerFragment caller, ContinuationBase continuation) {
        super(continuation);
        this.this$0 = caller;
    }

    @Override // unnamed.ContinuationBase
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flagging label's high bit makes updateControls resume from this object instead of
        // starting again.
        this.label |= 0x80000000;
        ChainSlot[] chainSlotArr = PlayerFragment.$$delegatedProperties;
        return this.this$0.updateControls(this);
    }
}
