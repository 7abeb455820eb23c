package unnamed;

import kotlin.coroutines.Continuation;
import android.view.ViewGroup;

import androidx.asynclayoutinflater.view.AsyncLayoutInflater;

import kotlinx.coroutines.sync.Semaphore;

public final class ViewGroupContinuation extends ContinuationBase {

    public ViewGroupContinuation(Continuation emitter) {
        super(emitter);
    }

    public int label;
    public Object result;
    /** The inflater inflateView takes (it names it busConfig). */
    public AsyncLayoutInflater owner;
    public ViewGroup viewGroup;
    /** The semaphore that limits the inflations running at once. */
    public Semaphore listener;
    public int resultFlags;

    @Override
    public final Object invokeSuspend(Object objResult) {
        result = objResult;
        // Sets the sign bit of resultFlags before inflateView is re-entered with this
        // continuation, which carries label and result.
        resultFlags |= Integer.MIN_VALUE;
        return PlayerViewKt.inflateView(null, null, 0, this);
    }
}
