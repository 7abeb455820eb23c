package unnamed;

import kotlin.coroutines.Continuation;

import ar.zalvilin.tv.ui.MainActivity;

/**
 * The wait of SelectedStateCoroutine case 9 (run through CoroutineHelpers.retry, which asks it
 * every 100 ms for at most a second while it answers true): the main screen stays
 * non-interactive while its window has no focus, as while another window is over it (reading;
 * no file launches that case). index is the only kind, 0.
 */
public final class ActivityTickBlock extends BaseItem implements ResultFunction {
    public final MainActivity activity;
    public final int index;

    public ActivityTickBlock(MainActivity activity, Continuation emitter, int index) {
        super(1, emitter);
        this.activity = activity;
        this.index = index;
    }

    @Override
    public final Object invoke(Object value) {
        return new ActivityTickBlock(activity, (Continuation) value, index).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        return !activity.hasWindowFocus();
    }
}
