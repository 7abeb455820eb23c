/*
 * Adapts a converted call for its caller: selector 0 returns the converter's result as is. Any
 * other selector treats the result as an async request and suspends the calling coroutine until
 * the request answers.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class AssignEpgProxyHandler extends ProxyBase {
    public final int selector;
    public final TypedConverter target;

    public AssignEpgProxyHandler(Scope mediaType, CallFactory callFactory, Transform transform, TypedConverter target, int selector) {
        super(mediaType, callFactory, transform);
        this.selector = selector;
        this.target = target;
    }

    @Override
    public final Object invoke(Invocation session, Object[] args) {
        TypedConverter target;
        int selector = this.selector;
        target = this.target;
        switch (selector) {
            case 0:
                return target.convert(session);
            default:
                AsyncRequest request = (AsyncRequest) target.convert(session);
                // The last argument is the caller's continuation; the request's listener resumes
                // suspendCall, and the request is attached to suspendCall as its handler.
                Continuation emitter = (Continuation) args[args.length - 1];
                try {
                    SuspendCall suspendCall = new SuspendCall(1, MainNavigationKt.interceptContinuation(emitter));
                    suspendCall.begin();
                    suspendCall.setHandler(new RequestWrapper(2, request));
                    request.setListener(new TypedWrapper(6, suspendCall));
                    return suspendCall.await();
                } catch (Exception e) {
                    CatchupUtils.handleError(e, emitter);
                    return CoroutineSingletons.COROUTINE_SUSPENDED;
                }
        }
    }
}
