/*
 * Two-step coroutine continuation: the first resumption calls block with context and this
 * continuation, and a later resumption hands back the value it was resumed with. label records the
 * step and moves from 0 to 1 to 2.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

/**
 * Шаг корутины: при первом вызове запускает block с context,
 * при втором возвращает полученный результат.
 */
public final class BlockContinuation extends ContinuationBase {
    public int label;
    public final Continuation context;
    public final SuspendFunction2 block;


    public BlockContinuation(Continuation completion, CoroutineContext transformable, SuspendFunction2 block, Continuation context) {
        super(completion, transformable);
        this.block = block;
        this.context = context;
    }


    @Override
    public final Object invokeSuspend(Object result) {
        switch(this.label) {
            case 0:
                // label is advanced before block runs, so if block suspends, the next
                // invokeSuspend call lands in case 1.
                label = 1;
                ResultChecks.throwOnFailure(result);

                SuspendFunction2 block = this.block;

                kotlin.jvm.internal.TypeIntrinsics.beforeCheckcastToFunctionOfArity(block, 2);
                return this.block.invoke(this.context, this);

            case 1:
                label = 2;
                ResultChecks.throwOnFailure(result);
                return result;

            default:
                // A third resumption only logs and returns null.
                Logger2.error("This coroutine had already completed");
                return null;
        }
    }
}
