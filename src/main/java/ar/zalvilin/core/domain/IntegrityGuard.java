package ar.zalvilin.core.domain;

import java.lang.reflect.Method;
import java.util.HashSet;

import unnamed.DigestCache;
import unnamed.IntegrityData;

/**
 * Guard state of the checks that run in the coroutines and view-model factories: the cursors
 * and counters that the check loops read and the failed checks alter, the digest and signature
 * loads, and what the scan of the application class found. The probes are answered by the
 * native guard library, asked through {@link RuntimeInfo}; where it is absent the load
 * fails quietly, every native answer stays empty (null, 0) and the callers' own branch for that
 * runs.
 */
public final class IntegrityGuard {
    /** Where this class's answers start among the native library's indexes (see RuntimeInfo). */
    private static final int FIRST = 60;

    public static final Object lock = new Object();
    public static final Object digestLock = new Object();
    public static final Object signatureLock = new Object();
    public static final Object methodsLock = new Object();

    public static int counter;
    public static int firstCounter;
    public static int secondCounter;
    public static int digestCursor;
    public static int signatureCursor;

    /** What the scan of the application class found. */
    public static HashSet<String> applicationMethodNames;
    public static Method hookMethod;
    public static Method hookMethodCopy;
    public static String applicationClassName;
    public static String expectedName;

    private IntegrityGuard() {}

    public static String hookMethodName() { return RuntimeInfo.textOf(FIRST + 0); }
    public static String expectedApplicationName() { return RuntimeInfo.textOf(FIRST + 1); }
    public static String interfaceMarker() { return RuntimeInfo.textOf(FIRST + 2); }

    public static int expectedNameLength() { return RuntimeInfo.numberOf(FIRST + 0); }

    public static Class suspiciousInterface() { return RuntimeInfo.classOf(FIRST + 0); }

    /** Package-manager flags for reading the signing certificates. */
    public static int signatureFlags() { return android.content.pm.PackageManager.GET_SIGNATURES; }

    /** Keeps the running app's signature bytes for the checks that follow. */
    public static void storeSignature(byte[] bytes) {
        RuntimeInfo.signatureBytes = bytes;
    }

    /** Loads the check block; it stays null without the library. */
    public static void load() { IntegrityData.store(RuntimeInfo.blockOf(FIRST + 0)); }
    public static void prepare() { RuntimeInfo.prepareOf(FIRST + 0); }

    /** Loads the digest block; it stays null without the library. */
    public static void loadDigest() { DigestCache.digest = RuntimeInfo.blockOf(FIRST + 1); }
    public static void publishDigest() { RuntimeInfo.prepareOf(FIRST + 1); }

    // The steps of a passed check: they read the state that a failed check would have cleared.
    public static boolean checkFirst() { return RuntimeInfo.enabled; }
    public static boolean checkSecond() { return RuntimeInfo.enabled; }
    public static void onVerified() {}
    public static void onDigestVerified() {}
    public static void onSignatureVerified() {}
}
