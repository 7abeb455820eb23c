package ar.zalvilin.core.domain;

import java.lang.reflect.Method;
import java.util.HashSet;

import unnamed.IntegrityData;

/**
 * The app's tamper, root and activation checks as the workers and syncers ask them, with the
 * state that the checks of the channel sync keep between runs. The probes are answered by the
 * native guard library, asked through {@link RuntimeInfo}; where it is absent the load
 * fails quietly, every native answer stays empty (false, null, 0) and the callers' own branch for
 * that runs. Activation comes from the activation state only.
 */
public final class SecurityHelper {
    /** Where this class's answers start among the native library's indexes (see RuntimeInfo). */
    private static final int FIRST = 40;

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

    public static boolean isActivated() { return activated; }

    // The native probes; each is false where the library is absent.
    public static boolean isRooted() { return RuntimeInfo.flagOf(FIRST + 0); }
    public static boolean isEnabled() { return RuntimeInfo.flagOf(FIRST + 1); }
    public static boolean isAllowed() { return RuntimeInfo.flagOf(FIRST + 2); }
    public static boolean isVerified() { return RuntimeInfo.flagOf(FIRST + 3); }
    public static boolean isSupported() { return RuntimeInfo.flagOf(FIRST + 4); }

    /** Whether the guard library accepts a name; false without the library. */
    public static boolean check(String name) {
        return RuntimeInfo.nameCheckOf(FIRST, name);
    }

    // The names, sizes and types that the scan of the application class compares with.
    public static String targetMethodName() { return RuntimeInfo.textOf(FIRST + 0); }
    public static String expectedText() { return RuntimeInfo.textOf(FIRST + 1); }
    public static String interfaceMarker() { return RuntimeInfo.textOf(FIRST + 2); }
    public static int expectedLength() { return RuntimeInfo.numberOf(FIRST + 0); }
    public static Class targetInterface() { return RuntimeInfo.classOf(FIRST + 0); }

    /** Package-manager flags for reading the signing certificates. */
    public static int signatureFlags() { return android.content.pm.PackageManager.GET_SIGNATURES; }

    /** Loads the check block from the native library; it stays null without the library. */
    public static void loadIntegrityData() {
        IntegrityData.store(RuntimeInfo.blockOf(FIRST));
    }

    /** Prepares the loaded block for the checks; nothing to prepare without it. */
    public static void prepareIntegrityData() {
        RuntimeInfo.prepareOf(FIRST);
    }

    /** Keeps the running app's signature bytes for the checks that follow. */
    public static void storeSignature(byte[] bytes) {
        RuntimeInfo.signatureBytes = bytes;
    }

    // Steps that mark a passed check; a passed check changes no state.
    public static void onIntegrityValid() {}
    public static void onSignatureValid() {}
}
