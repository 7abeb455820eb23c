/*
 * Continuation for PurchaseTasks.run: on resume it stores the result, sets the top bit of label
 * and calls run again with itself.
 */
package ar.zalvilin.core.domain;

import kotlin.coroutines.Continuation;
import unnamed.ContinuationBase;

public final class PurchaseContinuation extends ContinuationBase {
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= 0x80000000;
        return PurchaseTasks.run(this);
    }

    public PurchaseContinuation(Continuation emitter) {
        super(emitter);
    }
}
