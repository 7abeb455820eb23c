/*
 * Function reference used as a select clause's registration step for a timeout. A non-positive
 * timeout sets the clause result at once. Otherwise a task is scheduled after the timeout through
 * the context's delay support, and the returned handle is kept on the builder.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public final class SelectRegisterReference extends FunctionReferenceBase implements ActionFunction {
    /**
     * Shared instance that describes the referenced register function by owner class, name and JVM
     * signature.
     */
    public static final SelectRegisterReference INSTANCE = new SelectRegisterReference(3, SelectInstance.class, "register", "register(Lkotlinx/coroutines/selects/SelectInstance;Ljava/lang/Object;)V", 0);

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        SelectInstance selectInstance = (SelectInstance) obj;
        SelectBuilder selectBuilder = (SelectBuilder) obj2;
        long longValue = selectInstance.timeout;
        UnitValue unitValue = UnitValue.INSTANCE;
        // A zero or negative timeout, such as 0, makes Unit the clause result at once and
        // schedules nothing.
        if (longValue <= 0) {
            selectBuilder.clauseResult = unitValue;
        } else {
            WriteTask writeTask = new WriteTask(selectBuilder, 8, selectInstance);
            CoroutineContext context = selectBuilder.context;
            // The handle from scheduleTimeout is stored as the builder's disposableHandle.
            selectBuilder.disposableHandle = DelayCoroutine.delayOf(context).scheduleTimeout(longValue, writeTask, context);
        }
        return unitValue;
    }

    public SelectRegisterReference(int i, Class owner, String name, String signature, int flags) {
        super(i, owner, name, signature, flags);
    }
}
