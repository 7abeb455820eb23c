/*
 * Adapts one stored target object to several callback interfaces: each constructor decides what
 * target holds, and each callback casts target to the type it needs, so calling a method that does
 * not match the target throws ClassCastException. The AppMeasurementSdk constructor also registers
 * an EventListenerAdapter over this, and the MessageWriter constructor stores this in the writer's
 * importJobs.
 */
package unnamed;

import android.graphics.Rect;
import android.os.Bundle;
import android.os.Parcel;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.gms.measurement.api.AppMeasurementSdk;
import com.google.common.util.concurrent.AsyncCallable;
import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.io.IOException;
import java.util.List;
import java.util.Map;

public final class RemoteCallAdapter implements PairAcceptor, RectCallback, BiCallback, BundleCallback, ErrorListener, AsyncCallable {
    /**
     * Fixed by the constructor; its runtime type decides which methods below can run.
     */
    public final Object target;

    public RemoteCallAdapter() {
        this.target = new Event2();
    }

    public RemoteCallAdapter(Object delegate) {
        this.target = delegate;
    }

    public RemoteCallAdapter(TaskOwner service, TaskQueue2 binder) {
        this.target = binder;
    }

    public RemoteCallAdapter(AppMeasurementSdk appMeasurementSdk, MultiTypeWrapper targets) {
        this.target = targets;
        appMeasurementSdk.ᵲᵶᵳˈ(new EventListenerAdapter(1, this));
    }

    public RemoteCallAdapter(MessageWriter monitor) {
        this.target = monitor;
        monitor.importJobs = this;
    }

    public RemoteCallAdapter(Host jobManager, Options context) {
        this.target = jobManager;
    }

    /**
     * Sends target as a one-way binder call: interface token, a 0 or 1 presence flag followed by
     * the parcelled payload when non-null, code 1 with flag 1 and no reply parcel, then completes
     * the result task with null.
     */
    @Override
    public void accept(Object obj, Object obj2) {
        try {
            Request request = (RequestImpl) obj;
            ResultCallback7 result = (ResultCallback7) obj2;
            ServiceProxy v2Impl = (ServiceProxyImpl) request.getService();
            Payload validatedCallingPackage = (Payload) this.target;
            android.os.Parcel rpcImportJobs = android.os.Parcel.obtain();
            rpcImportJobs.writeInterfaceToken(v2Impl.descriptor);
            int code = TransactionCodes.code;
            if (validatedCallingPackage == null) {
                rpcImportJobs.writeInt(0);
            } else {
                rpcImportJobs.writeInt(1);
                validatedCallingPackage.writeToParcel(rpcImportJobs, 0);
            }
            try {
                v2Impl.binder.transact(1, rpcImportJobs, null, 1);
            } finally {
                // Recycled even when transact throws; setResult is then skipped because the
                // exception propagates.
                rpcImportJobs.recycle();
            }
            result.task.setResult(null);
        } catch (Throwable undeclared) {
            // Any Throwable, checked ones included, leaves unwrapped.
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Runs CallDelegate's async function on call.future's result using call.executor, then wraps
     * the chained future.
     */
    @Override
    public ListenableFuture call() {
        CallHolder call = (CallHolder) this.target;
        AsyncFunction transform = Handlers.toAsync(new CallDelegate(call, 3));
        TaskExecutor executor = (TaskExecutor) call.executor;
        return FutureUtils.wrap(Futures.transformAsync((ListenableFuture) call.future, transform, executor));
    }

    /**
     * Checks Log level 3 (DEBUG) for the task's tag, after prepare readies the task state.
     */
    public boolean isDebugLoggable() {
        Task task0 = ((TaskQueue2) target).state;
        TaskQueue2.prepare(task0);
        return Log.isLoggable(task0.getTag(), 3);
    }

    /**
     * Writes tag i with wire type 2, then the message bytes encoded with schema, then hands the
     * message and this adapter to schema.writeTo.
     */
    public void writeMessage(int i, Object object, MessageSchema3 schema) throws IOException {
        MessageWriter messageWriter = (MessageWriter) target;
        MessageSchema messageLite = (MessageSchema) object;
        messageWriter.writeTag(i, 2);
        messageWriter.writeBytes(messageLite.encode(schema));
        schema.writeTo(messageLite, this);
    }

    @Override
    public void onMessage(String s, String s1, Bundle bundle) {
        // A non-empty first argument only logs a warning; an empty or null one logs the bundle as
        // an _err event with origin auto.
        if (!TextUtils.isEmpty(s)) {
            ((MeasurementListener) target).getClass();
            Logger2.warn("Unexpected call on client side");
            return;
        }
        ((MeasurementListener) target).logEvent("auto", "_err", bundle);
    }

    @Override
    public void onBoundsChanged(int event, Rect scrollDirection) {
        TvGuideFragment fragment = (TvGuideFragment) target;
        // All three must hold; a non-null rectangle or any other event leaves focus alone.
        if (fragment.focusView != null && event == 130 && scrollDirection == null) {
            fragment.focusContent();
        }
    }

    public void dispatchEvent(int eventId, String eventName, List<Object> args,
                              boolean isSampled, boolean hasMore) {
        SettingsSource source = (SettingsSourceImpl) target;
        EventSink sink;
        // eventId is 1-based and each branch prepares the task before reading a sink: 1 uses
        // noneSink, 4 tripleSink, 2 and 5 check isSampled then hasMore, and 3 or any other id uses
        // otherSink; for example eventId 2, not sampled, hasMore true gives defaultSink.
        switch (eventId - 1) {
            case 0:
                Task task0 = ((TaskQueue2) (source.store)).state;
                TaskQueue2.prepare(task0);
                sink = task0.noneSink;
                break;
            case 1:
                if (isSampled) {
                    Task task1 = ((TaskQueue2) (source.store)).state;
                    TaskQueue2.prepare(task1);
                    sink = task1.primarySink;
                } else if (!hasMore) {
                    Task task2 = ((TaskQueue2) (source.store)).state;
                    TaskQueue2.prepare(task2);
                    sink = task2.fallbackSink;
                } else {
                    Task task3 = ((TaskQueue2) (source.store)).state;
                    TaskQueue2.prepare(task3);
                    sink = task3.defaultSink;
                }
                break;
            case 2:
            default:
                Task task4 = ((TaskQueue2) (source.store)).state;
                TaskQueue2.prepare(task4);
                sink = task4.otherSink;
                break;
            case 3:
                Task task5 = ((TaskQueue2) (source.store)).state;
                TaskQueue2.prepare(task5);
                sink = task5.tripleSink;
                break;
            case 4:
                if (isSampled) {
                    Task task6 = ((TaskQueue2) (source.store)).state;
                    TaskQueue2.prepare(task6);
                    sink = task6.quadPrimary;
                } else if (!hasMore) {
                    Task task7 = ((TaskQueue2) (source.store)).state;
                    TaskQueue2.prepare(task7);
                    sink = task7.quadFallback;
                } else {
                    Task task8 = ((TaskQueue2) (source.store)).state;
                    TaskQueue2.prepare(task8);
                    sink = task8.quadDefault;
                }
                break;
        }
        int arity = args.size();
        // One to three args pick the matching overload, and the one-arg form takes the argument
        // before the name; zero or four and more emit eventName alone, dropping the args.
        switch (arity) {
            case 1:
                sink.emitWithArg(args.get(0), eventName);
                break;
            case 2:
                sink.emitWithTwoArgs(eventName, args.get(0), args.get(1));
                break;
            case 3:
                sink.emitWithThreeArgs(eventName, args.get(0), args.get(1), args.get(2));
                break;
            default:
                sink.emit(eventName);
                break;
        }
    }

    @Override
    public void onFailure(String method, int status, Throwable cause, byte[] payload, Map headers) {
        ((FailureHandler) target).handleFailure(method, status, cause, payload, headers);
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original Throwable is thrown as-is and the
        // RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
