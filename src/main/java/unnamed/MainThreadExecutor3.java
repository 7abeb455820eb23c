/*
 * Pairs a TypedHandler with a Looper; the shared MAIN instance is built once, when the class
 * loads, from a TypedHandler made with 11 and the main looper.
 */
package unnamed;

import android.os.Looper;

public final class MainThreadExecutor3 {

    public static final MainThreadExecutor3 MAIN;

    static {
        TypedHandler typedHandler = new TypedHandler(11);
        Looper mainLooper = Looper.getMainLooper();
        MAIN = new MainThreadExecutor3(typedHandler, mainLooper);
    }

    public MainThreadExecutor3(TypedHandler typedHandler, Looper looper) {
        this.executor = typedHandler;
        this.looper = looper;
    }

    public final TypedHandler executor;
    public final Looper looper;
}
