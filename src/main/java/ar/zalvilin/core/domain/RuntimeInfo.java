package ar.zalvilin.core.domain;


import java.lang.reflect.Method;
import java.util.HashSet;


/**
 * Shared state of the app's runtime checks: the counters that the check loops read, the cached
 * names and methods found by reflection, and the values answered by the native guard library.
 * The library is loaded as {@link com.PanelURL} loads its own; where it is absent the load fails
 * quietly, every native answer stays empty (null, 0 or false) and the callers' own branch for a
 * missing value runs.
 */
public final class RuntimeInfo {
    static {
        try {
            System.loadLibrary("tiviguard");
        } catch (Throwable ignore) {
        }
    }

    public static final Object lock = new Object();
    public static final Object signatureLock = new Object();
    public static final Object blockLock = new Object();
    public static final Object bytesLock = new Object();
    public static final Object nativeLock = new Object();
    public static final Object secretLock = new Object();
    public static final Object methodLock = new Object();
    public static final Object methodsLock = new Object();
    public static final Object reflectLock = new Object();

    public static int level;
    public static int counter;
    public static int primaryCounter;
    public static int secondaryCounter;
    public static int primarySeed;
    public static int secondarySeed;
    public static int originalHealth;
    public static int checkCounter;
    public static int signatureCheckCounter;
    public static int nativeCheckCounter;
    public static int resourceCounter;
    public static int guardCounter;
    private static int sessionCounter;

    /** Names and methods that the reflection checks collect and compare. */
    public static HashSet<String> cachedSet;
    public static HashSet<String> methodNames;
    public static HashSet<String> knownNames;
    public static HashSet<String> entries;
    public static String libraryName;
    public static String libraryVersion;
    public static String appClassName;
    public static String expectedName;
    public static String referenceNameCache;
    public static String text;
    public static String pattern;
    public static Method cachedMethod;
    public static Method cachedMethodRef;
    public static Method targetMethod;
    public static Method fallbackMethod;
    public static Method trackedMethod;
    public static Method resolvedMethod;

    /** Set by the native library when it has loaded and checked the app; stays false without it. */
    public static volatile boolean readyFlag;
    /** Cleared by a check that finds the runtime hooked or tampered with. */
    public static volatile boolean trusted = true;
    public static volatile boolean active = true;
    public static volatile boolean enabled = true;
    /** The check block answered by the native library; stays null without it. */
    public static volatile byte[] cachedBlockG;
    /** The signature bytes that the startup check stores for the later checks. */
    public static volatile byte[] signatureBytes;
    /** The bytes block answered by the native library; stays null without it. */
    public static volatile byte[] cachedBytes;

    private RuntimeInfo() {}

    // Values answered by the native library, for this class and the other check classes of this
    // package; each class asks from its own range of indexes (this one from 0, NativeCore from 20,
    // SecurityHelper from 40, IntegrityGuard from 60, IntegrityState from 80, IntegrityCheck from 100,
    // PrefsHolder from 120, PreferenceStore from 140).
    private static native boolean nativeFlag(int index);
    private static native String nativeText(int index);
    private static native int nativeNumber(int index);
    private static native Class nativeClass(int index);
    private static native byte[] nativeBlock(int index);
    private static native void nativePrepare(int index);
    private static native long nativeTime(int index);
    private static native boolean nativeCheckName(int index, String name);
    private static native boolean nativeCheckStream(java.io.BufferedInputStream stream);

    static boolean flagOf(int index) {
        try {
            return nativeFlag(index);
        } catch (Throwable absent) {
            return false;
        }
    }

    static long timeOf(int index) {
        try {
            return nativeTime(index);
        } catch (Throwable absent) {
            return 0L;
        }
    }

    static String textOf(int index) {
        try {
            return nativeText(index);
        } catch (Throwable absent) {
            return null;
        }
    }

    static int numberOf(int index) {
        try {
            return nativeNumber(index);
        } catch (Throwable absent) {
            return 0;
        }
    }

    static Class classOf(int index) {
        try {
            return nativeClass(index);
        } catch (Throwable absent) {
            return null;
        }
    }

    static byte[] blockOf(int index) {
        try {
            return nativeBlock(index);
        } catch (Throwable absent) {
            return null;
        }
    }

    static void prepareOf(int index) {
        try {
            nativePrepare(index);
        } catch (Throwable absent) {
        }
    }

    static boolean nameCheckOf(int index, String name) {
        try {
            return nativeCheckName(index, name);
        } catch (Throwable absent) {
            return false;
        }
    }

    static boolean streamCheckOf(java.io.BufferedInputStream stream) {
        try {
            return nativeCheckStream(stream);
        } catch (Throwable absent) {
            return false;
        }
    }

    public static String getSecretKey() { return textOf(0); }
    public static String getUserAgent() { return textOf(1); }
    public static String getLibraryFile() { return textOf(2); }
    public static String targetMethodName() { return textOf(3); }
    public static String markerMethodName() { return textOf(4); }
    public static String extraMethodName() { return textOf(5); }
    public static String expectedAppClassName() { return textOf(6); }
    public static String expectedApplicationClassName() { return textOf(7); }
    public static String referenceName() { return textOf(8); }
    public static String fallbackName() { return textOf(9); }
    public static String signature() { return textOf(10); }
    public static String currentEntry() { return textOf(11); }

    public static int getVersionCode() { return numberOf(0); }
    public static int expectedLength() { return numberOf(1); }
    public static int getApiVersion() { return numberOf(2); }
    public static int expectedNameLength() { return numberOf(3); }

    public static Class getContextClass() { return classOf(0); }
    public static Class getDelegateClass() { return classOf(1); }
    public static Class hookInterface() { return classOf(2); }
    public static Class markerInterface() { return classOf(3); }
    public static Class targetClass() { return classOf(4); }
    /** The class the app's application class must extend (PlaylistSyncer's restriction). */
    public static Class baseApplicationClass() { return classOf(5); }

    /** Package-manager flags for reading the signing certificates. */
    public static int signatureFlags() { return android.content.pm.PackageManager.GET_SIGNATURES; }
    public static int getVersionCodeFlags() { return android.content.pm.PackageManager.GET_SIGNATURES; }


    public static int getSessionCounter() { return sessionCounter; }
    public static void setSessionCounter(int value) { sessionCounter = value; }

    // The state that the passing branch of a check reads: true until a check clears it.
    public static boolean isEnabledFlag() { return enabled; }
    public static boolean checkCounter() { return enabled; }
    public static boolean checkLevel() { return enabled; }
    public static boolean checkState() { return enabled; }
    public static boolean refreshState() { return enabled; }
    public static boolean check() { return enabled; }
    public static boolean verify() { return trusted; }
    public static boolean isActive() { return active; }
    public static boolean isReady() { return readyFlag; }

    // Loads of the native blocks; each stays null where the library is absent.
    public static void loadBytes() { cachedBytes = blockOf(0); }
    public static void loadBlock() { cachedBlockG = blockOf(1); }
    public static void loadKey() { cachedBlockG = blockOf(1); }
    public static void loadKeyData() { cachedBlockG = blockOf(1); }

    public static void storeSignature(byte[] bytes) { signatureBytes = bytes; }
    public static void setSignatureBytes(byte[] bytes) { signatureBytes = bytes; }
    public static void storeSignatureBytes(byte[] bytes) { signatureBytes = bytes; }

    // Steps that mark a passed check; a passed check changes no state.
    public static void markVerified() {}
    public static void onCheckPassed() {}
    public static void onNativeCheckPassed() {}
    public static void onSignatureCheckPassed() {}
    public static void signatureCheckPassed() {}
    public static void blockCheckPassed() {}
    public static void onBlockVerified() {}
    public static void onIntegrityOk() {}
    public static void finishBlockLoad() {}
    public static void initNative() {}
    public static void loadNativeLibrary() {}
}
