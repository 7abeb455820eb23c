package com.lanlano;

/**
 * Class-initialisation entry points of the native guard library: a class calls the one for its
 * group from its static block, with its index in the group, before its other static state is set
 * up, and the library binds that class's native methods. The library is loaded as
 * {@link com.PanelURL} loads its own; where it is absent the load fails quietly and a call here
 * throws, so a caller makes the call as PanelURL makes its first native call: inside its static
 * block's try, and goes on without the binding.
 */
public final class Compat$3 {
    static {
        try {
            System.loadLibrary("tiviguard");
        } catch (Throwable ignore) {
        }
    }

    private Compat$3() {}

    public static native void classes14Init0(int index);

    public static native void classes15Init0(int index);

    public static native void classes16Init0(int index);

    public static native void classes17Init0(int index);

    public static native void classes18Init0(int index);

    public static native void classes21Init0(int index);
}
