/*
 * Maps a numeric index to one of a few static values and offers that lookup as a one-argument
 * function over a continuation. invoke builds a fresh instance with the same index and the given
 * continuation, then runs that instance's invokeSuspend at once with UnitValue.INSTANCE.
 * invokeSuspend passes the result to ResultKt.throwOnFailure and returns the value its index
 * selects: a ViewUtilsKt field or AppContext.DEFAULT_STATE. Nothing is cached, because values are
 * read at call time, so repeated calls with the same index can give different answers if those
 * static fields change between calls.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class OpcodeDispatcher extends BaseItem implements ResultFunction {
    /**
     * Selects the branch in both switches. Indexes 0 to 28 each have their own case, and every
     * other value, negatives included, goes to the default branch.
     */
    public final int index;

    /**
     * Builds the index-17 variant with arity 1 and no continuation. Through invoke it answers with
     * ViewUtilsKt.transitionsReady.
     */
    public OpcodeDispatcher() {
        super(1, null);
        this.index = 17;
    }

    /**
     * Arity and continuation go straight to BaseItem. The index is stored without any range check,
     * so out-of-range values are accepted and end up in the default branches.
     */
    public OpcodeDispatcher(int arity, Continuation emitter, int index) {
        super(arity, emitter);
        this.index = index;
    }

    /**
     * The argument is cast to Continuation, so any other non-null type throws ClassCastException
     * before a branch runs. Each case creates a new instance instead of reusing this one, and the
     * receiver's final index is never altered.
     */
    @Override
    public final Object invoke(Object value) {
        Continuation emitter = (Continuation) value;
        // UnitValue.INSTANCE is the resume result on this path, so the branches never see a value
        // supplied by the caller.
        Object unit = UnitValue.INSTANCE;
        // For example, new OpcodeDispatcher().invoke(k) takes case 17, builds OpcodeDispatcher(1,
        // k, 17), and returns its invokeSuspend result, ViewUtilsKt.transitionsReady.
        switch (this.index) {
            case 0:
                return (new OpcodeDispatcher(1, emitter, 0)).invokeSuspend(unit);
            case 1:
                return (new OpcodeDispatcher(1, emitter, 1)).invokeSuspend(unit);
            case 2:
                return (new OpcodeDispatcher(1, emitter, 2)).invokeSuspend(unit);
            case 3:
                return (new OpcodeDispatcher(1, emitter, 3)).invokeSuspend(unit);
            case 4:
                return (new OpcodeDispatcher(1, emitter, 4)).invokeSuspend(unit);
            case 5:
                return (new OpcodeDispatcher(1, emitter, 5)).invokeSuspend(unit);
            case 6:
                return (new OpcodeDispatcher(1, emitter, 6)).invokeSuspend(unit);
            case 7:
                return (new OpcodeDispatcher(1, emitter, 7)).invokeSuspend(unit);
            case 8:
                return (new OpcodeDispatcher(1, emitter, 8)).invokeSuspend(unit);
            case 9:
                return (new OpcodeDispatcher(1, emitter, 9)).invokeSuspend(unit);
            case 10:
                return (new OpcodeDispatcher(1, emitter, 10)).invokeSuspend(unit);
            case 11:
                return (new OpcodeDispatcher(1, emitter, 11)).invokeSuspend(unit);
            case 12:
                return (new OpcodeDispatcher(1, emitter, 12)).invokeSuspend(unit);
            case 13:
                return (new OpcodeDispatcher(1, emitter, 13)).invokeSuspend(unit);
            case 14:
                return (new OpcodeDispatcher(1, emitter, 14)).invokeSuspend(unit);
            case 15:
                return (new OpcodeDispatcher(1, emitter, 15)).invokeSuspend(unit);
            case 16:
                return (new OpcodeDispatcher(1, emitter, 16)).invokeSuspend(unit);
            case 17:
                return (new OpcodeDispatcher(1, emitter, 17)).invokeSuspend(unit);
            case 18:
                return (new OpcodeDispatcher(1, emitter, 18)).invokeSuspend(unit);
            case 19:
                return (new OpcodeDispatcher(1, emitter, 19)).invokeSuspend(unit);
            case 20:
                return (new OpcodeDispatcher(1, emitter, 20)).invokeSuspend(unit);
            case 21:
                return (new OpcodeDispatcher(1, emitter, 21)).invokeSuspend(unit);
            case 22:
                return (new OpcodeDispatcher(1, emitter, 22)).invokeSuspend(unit);
            case 23:
                return (new OpcodeDispatcher(1, emitter, 23)).invokeSuspend(unit);
            case 24:
                return (new OpcodeDispatcher(1, emitter, 24)).invokeSuspend(unit);
            case 25:
                return (new OpcodeDispatcher(1, emitter, 25)).invokeSuspend(unit);
            case 26:
                return (new OpcodeDispatcher(1, emitter, 26)).invokeSuspend(unit);
            case 27:
                return (new OpcodeDispatcher(1, emitter, 27)).invokeSuspend(unit);
            case 28:
                return (new OpcodeDispatcher(1, emitter, 28)).invokeSuspend(unit);
            // Any index outside 0 to 28 is normalized to 29 here. Index 40 or index -1 both yield
            // an instance with index 29, which invokeSuspend sends to its default branch.
            default:
                return (new OpcodeDispatcher(1, emitter, 29)).invokeSuspend(unit);
        }
    }

    /**
     * Each branch first hands result to ResultKt.throwOnFailure and only then reads a static
     * value, so if that call throws, nothing is returned. Most indexes return
     * ViewUtilsKt.transitionsReady or ViewUtilsKt.pendingUpdate. The pendingUpdate set is 0, 4, 8,
     * 13, 15, 18, 20, 22, 23, 25 and 28.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        switch (this.index) {
            case 0:
                ResultKt.throwOnFailure(result);
                return ViewUtilsKt.pendingUpdate;
            case 1:
                ResultKt.throwOnFailure(result);
                return ViewUtilsKt.transitionsReady;
            case 2:
                ResultKt.throwOnFailure(result);
                return ViewUtilsKt.transitionsReady;
            case 3:
                ResultKt.throwOnFailure(result);
                return ViewUtilsKt.transitionsReady;
            case 4:
                ResultKt.throwOnFailure(result);
                return ViewUtilsKt.pendingUpdate;
            case 5:
                ResultKt.throwOnFailure(result);
                // Indexes 5 and 19 are the only ones that return AppContext.DEFAULT_STATE rather
                // than a ViewUtilsKt field.
                return AppContext.DEFAULT_STATE;
            case 6:
                ResultKt.throwOnFailure(result);
                return ViewUtilsKt.transitionsReady;
            case 7:
                ResultKt.throwOnFailure(result);
                return ViewUtilsKt.transitionsReady;
            case 8:
                ResultKt.throwOnFailure(result);
                return ViewUtilsKt.pendingUpdate;
            case 9:
                ResultKt.throwOnFailure(result);
                return ViewUtilsKt.transitionsReady;
            case 10:
                ResultKt.throwOnFailure(result);
                return ViewUtilsKt.transitionsReady;
            case 11:
                ResultKt.throwOnFailure(result);
                // Only index 11 combines both flags. It is true when either flag is true, and
                // because || short-circuits, pendingUpdate is read only when transitionsReady is
                // false.
                return ViewUtilsKt.transitionsReady || ViewUtilsKt.pendingUpdate;
            case 12:
                ResultKt.throwOnFailure(result);
                return ViewUtilsKt.transitionsReady;
            case 13:
                ResultKt.throwOnFailure(result);
                return ViewUtilsKt.pendingUpdate;
            case 14:
                ResultKt.throwOnFailure(result);
                return ViewUtilsKt.transitionsReady;
            case 15:
                ResultKt.throwOnFailure(result);
                return ViewUtilsKt.pendingUpdate;
            case 16:
                ResultKt.throwOnFailure(result);
                // Index 16 is the only branch that reads ViewUtilsKt.focusEnabled.
                return ViewUtilsKt.focusEnabled;
            case 17:
                ResultKt.throwOnFailure(result);
                return ViewUtilsKt.transitionsReady;
            case 18:
                ResultKt.throwOnFailure(result);
                return ViewUtilsKt.pendingUpdate;
            case 19:
                ResultKt.throwOnFailure(result);
                return AppContext.DEFAULT_STATE;
            case 20:
                ResultKt.throwOnFailure(result);
                return ViewUtilsKt.pendingUpdate;
            case 21:
                ResultKt.throwOnFailure(result);
                return ViewUtilsKt.transitionsReady;
            case 22:
                ResultKt.throwOnFailure(result);
                return ViewUtilsKt.pendingUpdate;
            case 23:
                ResultKt.throwOnFailure(result);
                return ViewUtilsKt.pendingUpdate;
            case 24:
                ResultKt.throwOnFailure(result);
                return ViewUtilsKt.transitionsReady;
            case 25:
                ResultKt.throwOnFailure(result);
                return ViewUtilsKt.pendingUpdate;
            case 26:
                ResultKt.throwOnFailure(result);
                return ViewUtilsKt.transitionsReady;
            case 27:
                ResultKt.throwOnFailure(result);
                return ViewUtilsKt.transitionsReady;
            case 28:
                ResultKt.throwOnFailure(result);
                return ViewUtilsKt.pendingUpdate;
            // Reached by index 29 from invoke, and by any out-of-range index passed directly to
            // the constructor. Both cases return ViewUtilsKt.transitionsReady.
            default:
                ResultKt.throwOnFailure(result);
                return ViewUtilsKt.transitionsReady;
        }
    }
}
