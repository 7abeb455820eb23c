/*
 * A two-argument suspend lambda that, given a coroutine scope, starts three child coroutines and
 * returns the result of the last launch. invoke calls create to copy every captured value into a
 * fresh instance bound to the scope and completion, then runs that copy's invokeSuspend. The first
 * job is a FetchContinuation built from isStarted, holderA–C and option. Two LoadTask jobs follow;
 * they differ only in their holder pair (D/E or F/G) and in a final argument of 0 or 1. All three
 * share api and holderB.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class SuspendCall extends SuspendLambdaBase implements BinaryFunction {
    /**
     * Holds the CoroutineScope assigned by create; invokeSuspend casts it, so it must be set
     * before that runs.
     */
    public Object context;
    public final boolean isStarted;
    public final ResultHolder2 holderA;
    public final XtreamCodesApi api;
    public final ResultHolder2 holderB;
    public final ResultHolder2 holderC;
    public final LoadOptions option;
    public final boolean flagB;
    public final ResultHolder2 holderD;
    public final ResultHolder2 holderE;
    public final String text;
    public final ResultHolder2 holderF;
    public final ResultHolder2 holderG;

    public SuspendCall(boolean isStarted, ResultHolder2 holderA, XtreamCodesApi api, ResultHolder2 holderB,
                       ResultHolder2 holderC, LoadOptions option, boolean flagB, ResultHolder2 holderD,
                       ResultHolder2 holderE, String text, ResultHolder2 holderF, ResultHolder2 holderG,
                       Continuation completion) {
        // The 2 is the lambda's arity, matching the scope and completion arguments taken by
        // invoke.
        super(2, completion);
        this.isStarted = isStarted;
        this.holderA = holderA;
        this.api = api;
        this.holderB = holderB;
        this.holderC = holderC;
        this.option = option;
        this.flagB = flagB;
        this.holderD = holderD;
        this.holderE = holderE;
        this.text = text;
        this.holderF = holderF;
        this.holderG = holderG;
    }

    // Launches the three loads in the scope held by this call.
    @Override
    public final Object invokeSuspend(Object result) {
        kotlinx.coroutines.CoroutineScope scope = (kotlinx.coroutines.CoroutineScope) this.context;
        ResultChecks.checkFailure(result);
        LoadOptions option = this.option;
        boolean isStarted = this.isStarted;
        ResultHolder2 holderA = this.holderA;
        XtreamCodesApi api = this.api;
        ResultHolder2 holderB = this.holderB;
        ResultHolder2 holderC = this.holderC;
        CoroutineLauncher.launch(scope, null, 0,
                new FetchContinuation(isStarted, holderA, api, holderB, holderC, option, null), 3);
        // The second and third loads share flagB and text and differ only in their holders and
        // last argument.
        boolean flag = this.flagB;
        ResultHolder2 holderD = this.holderD;
        XtreamCodesApi secondApi = this.api;
        ResultHolder2 secondHolderB = this.holderB;
        ResultHolder2 holderE = this.holderE;
        String text = this.text;
        CoroutineLauncher.launch(scope, null, 0,
                new LoadTask(flag, holderD, secondApi, secondHolderB, holderE, text, null, 0), 3);
        boolean lastFlag = this.flagB;
        ResultHolder2 holderF = this.holderF;
        XtreamCodesApi lastApi = this.api;
        ResultHolder2 lastHolderB = this.holderB;
        ResultHolder2 holderG = this.holderG;
        String lastText = this.text;
        // Only the third launch's return value becomes the result; the first two are discarded.
        return CoroutineLauncher.launch(scope, null, 0,
                new LoadTask(lastFlag, holderF, lastApi, lastHolderB, holderG, lastText, null, 1), 3);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        kotlinx.coroutines.CoroutineScope taskScope = (kotlinx.coroutines.CoroutineScope) scope;
        // Work runs on a fresh copy, so this instance's own context is never written and it can be
        // invoked again.
        return ((SuspendCall) this.create((Continuation) completion, taskScope)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Continuation create(Continuation completion, Object context) {
        ResultHolder2 holderF = this.holderF;
        ResultHolder2 holderG = this.holderG;
        // Every captured field is copied unchanged; only the completion and the context set below
        // belong to the new call.
        SuspendCall call = new SuspendCall(this.isStarted, this.holderA, this.api, this.holderB, this.holderC,
                this.option, this.flagB, this.holderD, this.holderE, this.text, holderF, holderG, completion);
        call.context = context;
        return call;
    }
}
