/*
 * Suspend-lambda style function object: invoke returns the list argument it is given, and
 * invokeSuspend returns the list stored in items after passing its result to
 * ResultKt.throwOnFailure.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import java.util.List;

public final class ListWrapper3 extends BaseItem implements ActionFunction {
    /**
     * Mode 0 and any other value take identical steps in both methods; the mode is only copied
     * into the instances that invoke creates.
     */
    public final int mode;
    public List items;

    public ListWrapper3(int arity, Continuation completion, int mode) {
        super(arity, completion);
        this.mode = mode;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended;
        int mode = this.mode;
        // items is read before the switch and stays null unless a caller assigns it, since the
        // constructor does not.
        List items = this.items;

        switch (mode) {
            case 0:
                ResultKt.throwOnFailure(result);
                suspended = items;
                break;
            default:
                ResultKt.throwOnFailure(result);
                suspended = items;
                break;
        }

        return suspended;
    }

    @Override
    public final Object invoke(Object listArg, Object numberArg, Object continuationArg) {
        int mode = this.mode;
        UnitValue unit = UnitValue.INSTANCE;
        List items = (List) listArg;
        ((Number) numberArg).intValue();
        Continuation someCompletion = (Continuation) continuationArg;

        switch (mode) {
            case 0:
                ListWrapper3 c = new ListWrapper3(3, someCompletion, 0);
                c.items = items;
                ResultKt.throwOnFailure(unit);
                return items;
            default:
                ListWrapper3 c1 = new ListWrapper3(3, someCompletion, 1);
                c1.items = items;
                ResultKt.throwOnFailure(unit);
                return items;
        }
    }

}
