package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * The library's one-argument function (Function1) under the app's name: its instances are handed
 * to the observers and callbacks that take a Function1.
 */
public interface ResultFunction extends MethodSignature, Function1 {

    /**
     * Single-argument callback. DispatchFunction returns UnitValue.INSTANCE when there is nothing
     * to return.
     */
    Object invoke(Object obj);
}
