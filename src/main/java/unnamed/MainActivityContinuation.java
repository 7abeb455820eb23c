package unnamed;

import ar.zalvilin.tv.ui.MainActivity;

public final class MainActivityContinuation extends ContinuationBase {
    public boolean savedFlag;
    public int resumeState;
    public Object savedResult;
    public final MainActivity activity;

    public MainActivityContinuation(MainActivity mainActivity, ContinuationBase completion) {
        super(completion);
        this.activity = mainActivity;
    }

    @Override // unnamed.ContinuationBase
    public final Object invokeSuspend(Object obj) {
        this.savedResult = obj;
        // Sets the sign bit on the state, then re-enters restoreLastPlayback with false and this
        // continuation, with savedResult holding the value.
        this.resumeState |= Integer.MIN_VALUE;
        int flag = MainActivity.DEFAULT_FLAGS;
        return this.activity.restoreLastPlayback(false, this);
    }
}
