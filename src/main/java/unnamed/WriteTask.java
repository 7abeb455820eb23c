package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;

/**
 * One runnable shape that several files post with a kind number: 16 writes an RTSP message's bytes
 * on the sender thread, 18 runs a {@link Task#call} callable and settles its task, 9 hands a
 * Turnstile token to its host's waiting callback. Kinds 8 (select timeout) and 21 (rollouts
 * write) are posted by files whose target classes are not in the tree yet; they run nothing until
 * those classes come.
 */
public final class WriteTask implements Runnable {
    public final Object target;
    public final int kind;
    public final Object argument;
    public final Object message;

    public WriteTask(Object target, int kind, Object argument) {
        this.target = target;
        this.kind = kind;
        this.argument = argument;
        this.message = null;
    }

    public WriteTask(Object target, Object argument, Object message, int kind) {
        this.target = target;
        this.kind = kind;
        this.argument = argument;
        this.message = message;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 16:
                // The sender's write failure has no listener here (the sender keeps no channel),
                // so a failed write is dropped, as one after close is.
                try {
                    ((RtspMessageSender) this.target).outputStream.write((byte[]) this.argument);
                } catch (Exception e) {
                }
                return;
            case 18:
                TaskCompletionSource source = (TaskCompletionSource) this.target;
                try {
                    source.setResult(((Callable) this.argument).call());
                } catch (CancellationException e) {
                    source.setCancelled();
                } catch (Exception e) {
                    source.setError(e);
                }
                return;
            case 9:
                // The Turnstile token goes to the callback waiting for it, once.
                TurnstileHost host = ((TurnstileJsBridge) this.target).host;
                kotlin.jvm.functions.Function1<String, kotlin.Unit> callback = host.pendingCallback;
                host.pendingCallback = null;
                if (callback != null) {
                    callback.invoke((String) this.argument);
                }
                return;
            default:
                return;
        }
    }
}
