package ar.zalvilin.core.domain;

import java.lang.reflect.Method;
import java.util.HashSet;

import unnamed.IntegrityData;
import unnamed.SignatureData;

/**
 * The app's tamper, root and activation checks as the workers and syncers ask them, with the
 * state that the checks of the channel sync keep between runs. The probes are answered by the
 * native guard library, loaded as {@link com.PanelURL} loads its own; where it is absent the load
 * fails quietly, every native answer stays empty (false, null, 0) and the callers' own branch for
 * that runs. Activation comes from the activation state only.
 */
public final class SecurityHelper {
    static {
        try {
            System.loadLibrary("tiviguard");
        } catch (Throwable ignore) {
        }
    }

    public static final SecurityHelper INSTANCE = new SecurityHelper();

    public static final Object integrityLock = new Object();
    public static final Object signatureLock = new Object();
    public static final Object appMethodsLock = new Object();

    /** The counters that the check loops read and the failed checks alter. */
    public static int integrityCounter;
    public static int signatureCounter;

    /** What the scan of the application class found: its method names, one method, its name. */
    public static HashSet<String> appMethodNames;
    public static Method appMethod;
    public static Method cachedAppMethod;
    public static String appClassName;
    public static String expectedTextCache;

    /**
     * Whether the device is activated: false until the app's own activation sets it (the
     * account back end refuses activation here).
     */
    public static volatile boolean activated;

    private SecurityHelper() {}

    // Answers of the native library.
    private static native boolean nativeFlag(int index);
    private static native String nativeText(int index);
    private static native int nativeNumber(int index);
    private static native Class nativeClass(int index);
    private static native byte[] nativeBlock(int index);

    private static boolean flagOf(int index) {
        try {
            return nativeFlag(index);
        } catch (Throwable absent) {
            return false;
        }
    }

    private static String textOf(int index) {
        try {
            return nativeText(index);
        } catch (Throwable absent) {
            return null;
        }
    }

    private static int numberOf(int index) {
        try {
            return nativeNumber(index);
        } catch (Throwable absent) {
            return 0;
        }
    }

    private static Class classOf(int index) {
        try {
            return nativeClass(index);
        } catch (Throwable absent) {
            return null;
        }
    }

    public static boolean isActivated() { return activated; }

    // The native probes; each is false where the library is absent.
    public static boolean isRooted() { return flagOf(0); }
    public static boolean isEnabled() { return flagOf(1); }
    public static boolean isAllowed() { return flagOf(2); }
    public static boolean isVerified() { return flagOf(3); }
    public static boolean isSupported() { return flagOf(4); }

    /** Whether the guard library accepts a name; false without the library. */
    public static boolean check(String name) {
        try {
            return nativeCheck(name);
        } catch (Throwable absent) {
            return false;
        }
    }

    private static native boolean nativeCheck(String name);

    // The names, sizes and types that the scan of the application class compares with.
    public static String targetMethodName() { return textOf(0); }
    public static String expectedText() { return textOf(1); }
    public static String interfaceMarker() { return textOf(2); }
    public static int expectedLength() { return numberOf(0); }
    public static Class targetInterface() { return classOf(0); }

    /** Package-manager flags for reading the signing certificates. */
    public static int signatureFlags() { return android.content.pm.PackageManager.GET_SIGNATURES; }

    /** Loads the check block from the native library; it stays null without the library. */
    public static void loadIntegrityData() {
        byte[] block;
        try {
            block = nativeBlock(0);
        } catch (Throwable absent) {
            block = null;
        }
        IntegrityData.store(block);
    }

    /** Prepares the loaded block for the checks; nothing to prepare without it. */
    public static void prepareIntegrityData() {
        try {
            nativePrepare();
        } catch (Throwable absent) {
        }
    }

    private static native void nativePrepare();

    /** Keeps the running app's signature bytes for the checks that follow. */
    public static void storeSignature(byte[] bytes) {
        SignatureData.bytes = bytes;
    }

    // Steps that mark a passed check; a passed check changes no state.
    public static void onIntegrityValid() {}
    public static void onSignatureValid() {}
}
