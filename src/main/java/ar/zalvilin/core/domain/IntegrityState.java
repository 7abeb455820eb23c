package ar.zalvilin.core.domain;

import java.lang.reflect.Method;
import java.util.HashSet;

import unnamed.NativeKeyCache;
import unnamed.SignatureCache;

/**
 * State of the checks in the settings screens, view-model factories and the playlist parser:
 * the counters and seeds that the check loops read and the failed checks alter, the key and
 * signature loads, and what the scan of the application class found. The probes are answered by
 * the native guard library, loaded as {@link com.PanelURL} loads its own; where it is absent the
 * load fails quietly, every native answer stays empty (null, 0) and the callers' own branch for
 * that runs.
 */
public final class IntegrityState {
    static {
        try {
            System.loadLibrary("tiviguard");
        } catch (Throwable ignore) {
        }
    }

    public static final Object keyLock = new Object();
    public static final Object signatureLock = new Object();
    public static final Object methodLock = new Object();

    public static int counter;
    public static int primaryCounter;
    public static int secondaryCounter;
    public static int firstSeed;
    public static int secondSeed;
    public static int counterA;
    public static int counterB;

    /** Set by a check that found the app's blocks altered. */
    public static volatile boolean flagged;

    /** What the scan of the application class found. */
    public static HashSet<String> methodNames;
    public static Method checkMethod;
    public static Method cachedMethod;
    public static String appClassName;
    public static String expectedClassName;

    private IntegrityState() {}

    // Answers of the native library.
    private static native String nativeText(int index);
    private static native int nativeNumber(int index);
    private static native Class nativeClass(int index);
    private static native byte[] nativeBlock(int index);
    private static native void nativePrepare(int index);

    private static String textOf(int index) {
        try {
            return nativeText(index);
        } catch (Throwable absent) {
            return null;
        }
    }

    public static String targetMethodName() { return textOf(0); }
    public static String expectedName() { return textOf(1); }
    public static String fallbackMethodName() { return textOf(2); }

    public static int expectedLength() {
        try {
            return nativeNumber(0);
        } catch (Throwable absent) {
            return 0;
        }
    }

    public static Class targetInterface() {
        try {
            return nativeClass(0);
        } catch (Throwable absent) {
            return null;
        }
    }

    /** Package-manager flags for reading the signing certificates. */
    public static int signatureFlags() { return android.content.pm.PackageManager.GET_SIGNATURES; }

    /** Prepares the native key; nothing happens without the library. */
    public static void prepareKey() {
        try {
            nativePrepare(0);
        } catch (Throwable absent) {
        }
    }

    /** Loads the key block; it stays null without the library. */
    public static void loadKey() {
        byte[] block;
        try {
            block = nativeBlock(0);
        } catch (Throwable absent) {
            block = null;
        }
        NativeKeyCache.keyBytes = block;
    }

    /** Keeps the running app's signature bytes for the checks that follow. */
    public static void storeSignature(byte[] bytes) {
        SignatureCache.signatureBytes = bytes;
    }

    // The steps of a passed check: they answer the state that a failed check would have cleared.
    public static boolean checkPrimary() { return RuntimeInfo.check(); }
    public static boolean checkSecondary() { return RuntimeInfo.check(); }
    public static boolean checkFirst() { return RuntimeInfo.check(); }
    public static boolean checkSecond() { return RuntimeInfo.check(); }

    // Steps that mark a passed check; a passed check changes no state.
    public static void onCheckPassed() {}
    public static void markChecked() {}
    public static void refresh() {}
    public static void confirmKey() {}
    public static void confirmSignature() {}
}
