package ar.zalvilin.core.domain;

import java.lang.reflect.Method;
import java.util.HashSet;

import unnamed.NativeKeyCache;
import unnamed.SignatureCache;

/**
 * State of the checks in the settings screens, view-model factories and the playlist parser:
 * the counters and seeds that the check loops read and the failed checks alter, the key and
 * signature loads, and what the scan of the application class found. The probes are answered by
 * the native guard library, asked through {@link RuntimeInfo}; where it is absent the
 * load fails quietly, every native answer stays empty (null, 0) and the callers' own branch for
 * that runs.
 */
public final class IntegrityState {
    /** Where this class's answers start among the native library's indexes (see RuntimeInfo). */
    private static final int FIRST = 80;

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

    public static String targetMethodName() { return RuntimeInfo.textOf(FIRST + 0); }
    public static String expectedName() { return RuntimeInfo.textOf(FIRST + 1); }
    public static String fallbackMethodName() { return RuntimeInfo.textOf(FIRST + 2); }

    public static int expectedLength() { return RuntimeInfo.numberOf(FIRST + 0); }

    public static Class targetInterface() { return RuntimeInfo.classOf(FIRST + 0); }

    /** Package-manager flags for reading the signing certificates. */
    public static int signatureFlags() { return android.content.pm.PackageManager.GET_SIGNATURES; }

    /** Prepares the native key; nothing happens without the library. */
    public static void prepareKey() {
        RuntimeInfo.prepareOf(FIRST);
    }

    /** Loads the key block; it stays null without the library. */
    public static void loadKey() {
        NativeKeyCache.keyBytes = RuntimeInfo.blockOf(FIRST);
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
