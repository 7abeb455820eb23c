/*
 * One-argument callback whose behavior is picked by label, with owner and state as per-case
 * context. Label 0 completes a ResultListener from a job outcome. Label 1 reacts to a file name
 * matching the owner file by loading an attribute's store. Any other label reports an error,
 * closes an actor channel with it and fails the channel's queued waiters.
 */
package unnamed;

import java.io.File;
import java.util.concurrent.CancellationException;
import kotlin.jvm.internal.Lambda;

public final class UpdateDataLambda extends Lambda implements ResultFunction {
    public final int label;
    public final Object owner;
    public final Object state;

    public UpdateDataLambda(Object owner, int i, Object obj) {
        super(1);
        this.label = i;
        this.owner = owner;
        this.state = obj;
    }

    @Override
    public final Object invoke(Object t) {
        int i = this.label;
        Object obj = this.state;
        Object obj2 = this.owner;
        UnitValue unitValue = UnitValue.INSTANCE;
        switch (i) {
            case 0:
                Throwable th = (Throwable) t;
                ResultListener resultListener = (ResultListener) obj2;
                if (th != null) {
                    if (th instanceof CancellationException) {
                        resultListener.cancelled = true;
                        JobHandle jobHandle = resultListener.handle;
                        // Cancellation is recorded first; the result, handle and callback are
                        // released only if cancel returns true, so a future that already completed
                        // keeps them.
                        if (jobHandle != null && jobHandle.future.cancel(true)) {
                            resultListener.result = null;
                            resultListener.handle = null;
                            resultListener.callback = null;
                        }
                    } else {
                        resultListener.handleError(th);
                    }
                } else {
                    // With no throwable, the listener receives the state fragment's value.
                    resultListener.onResult(((BaseStepFragment) obj).getValue());
                }
                return unitValue;
            case 1:
                // Only a name equal to the owner file's name triggers work; other names do
                // nothing.
                if (Equality.areEqual((String) t, ((File) obj2).getName())) {
                    Attribute attribute = (Attribute) obj;
                    Object objLoad = attribute.store.load(unitValue);
                    // When loading fails, a BackupRestoreCoroutine for the attribute is launched
                    // on ChannelDatabase.instance.
                    if (!(objLoad instanceof FailedResult)) {
                        UnitValue unitValue2 = (UnitValue) objLoad;
                    } else {
                        DeferredResult deferredResultLaunchWith = (DeferredResult) CoroutineLauncher.launchWith(ChannelDatabase.instance, new BackupRestoreCoroutine(attribute, null, 15));
                        Object obj3 = deferredResultLaunchWith.value;
                    }
                }
                return unitValue;
            default:
                Throwable th2 = (Throwable) t;
                ((ErrorCollector) obj2).reportError(th2);
                ConnectionHolder connectionHolder = (ConnectionHolder) obj;
                ActorChannel actorChannel = (ActorChannel) connectionHolder.channel;
                actorChannel.close(th2, false);
                // Fail every waiter still queued in the channel
                while (true) {
                    Object objPoll = actorChannel.poll();
                    // A failed poll result counts as an empty channel and ends the loop.
                    if (objPoll instanceof FailedResult) {
                        objPoll = null;
                    }
                    ChannelWaiter channelWaiter = (ChannelWaiter) objPoll;
                    if (channelWaiter != null) {
                        Cancellable cancellable = channelWaiter.cancellable;
                        // Waiters are failed with the reported error, or with a
                        // CancellationException if there is none.
                        Throwable cause = th2 == null
                                ? new CancellationException("DataStore scope was cancelled before updateData could complete")
                                : th2;
                        cancellable.resumeWith(new CompletedExceptionally(cause, false));
                    } else {
                        channelWaiter = null;
                    }
                    if (channelWaiter == null) {
                        return unitValue;
                    }
                }
        }
    }
}
