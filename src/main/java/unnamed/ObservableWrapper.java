/*
 * Bridges callback-style results into a Kotlin Continuation. onNext resumes the delegate directly
 * with the unwrapped value. onError resumes the continuation that
 * MainNavigationKt.interceptContinuation returns, through ResumeUtils. getCallerFrame exposes the
 * delegate as the next stack frame only when it is itself a CallStackFrame. isDisposed is always
 * true, and reset does nothing.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

public class ObservableWrapper extends FailureHandler implements CallStackFrame {
    public final Continuation delegate;

    public ObservableWrapper(Continuation observer, CoroutineContext transformable) {
        super(transformable, true);
        this.delegate = observer;
    }

    @Override
    public void onNext(Object t) {
        this.delegate.resumeWith(DrawableChecker.unwrap(t));
    }

    @Override
    public final boolean isDisposed() {
        return true;
    }

    public void reset() {
    }

    @Override
    public void onError(Object ex) {
        // Errors resume through the intercepted continuation rather than the raw delegate that
        // onNext uses.
        ResumeUtils.resumeWith(MainNavigationKt.interceptContinuation(this.delegate), DrawableChecker.unwrap(ex));
    }

    @Override
    public final CallStackFrame getCallerFrame() {
        Continuation delegate = this.delegate;
        if (delegate instanceof CallStackFrame) {
            return (CallStackFrame) delegate;
        }
        return null;
    }
}
