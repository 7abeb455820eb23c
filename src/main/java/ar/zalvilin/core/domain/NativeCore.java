package ar.zalvilin.core.domain;

import java.io.BufferedInputStream;

import unnamed.SignatureCache;

/**
 * The app's core checks as the screens, workers and parsers ask them: the premium predicates,
 * which answer from the purchase state only, and the probes of the native guard library (asset,
 * name and signature checks, the readiness of the core). The library is asked through
 * {@link RuntimeInfo}; where it is absent the load fails quietly, every native
 * answer stays empty (false, null) and the callers' own branch for that runs.
 */
public final class NativeCore {
    /** Where this class's answers start among the native library's indexes (see RuntimeInfo). */
    private static final int FIRST = 20;

    /** Callers read the instance under both names before a static call; the value is unused. */
    public static final NativeCore INSTANCE = new NativeCore();
    public static final NativeCore primaryLazy = INSTANCE;

    /** Guards the one-time load of the native check block. */
    public static final Object lock = new Object();

    /** The counter that the check loops read and the failed checks alter. */
    public static int counter;

    /**
     * The premium answer of the purchase state: false (unpaid) until the purchase state says
     * the app is paid for (IndexedCallback, told of each state BillingManager writes). Nothing
     * else sets it.
     */
    static volatile boolean premium;

    private NativeCore() {}

    // The premium predicates: each answers from the purchase state.
    public static boolean isPremium() { return premium; }
    public static boolean isPremiumActive() { return premium; }
    public static boolean isPremiumEnabled() { return premium; }
    /** The state that ConfigSync compares with its last one to tell listeners of a change. */
    public static boolean isNativeEnabled() { return premium; }

    // The readiness of the native core; false where the library is absent.
    public static boolean isAvailable() { return RuntimeInfo.flagOf(FIRST + 0); }
    public static boolean isEnabled() { return RuntimeInfo.flagOf(FIRST + 1); }
    public static boolean isReady() { return RuntimeInfo.flagOf(FIRST + 2); }
    public static boolean isActive() { return RuntimeInfo.flagOf(FIRST + 3); }
    public static boolean hasFlag() { return RuntimeInfo.flagOf(FIRST + 4); }
    public static boolean hasAssets() { return RuntimeInfo.flagOf(FIRST + 5); }
    public static boolean hasSignature() { return RuntimeInfo.flagOf(FIRST + 6); }

    /** Whether an asset's content is one the guard library flags; false without the library. */
    public static boolean checkStream(BufferedInputStream stream) {
        return RuntimeInfo.streamCheckOf(stream);
    }

    /** Whether the guard library accepts a file name; false without the library. */
    public static boolean checkName(String name) {
        return RuntimeInfo.nameCheckOf(FIRST, name);
    }

    /** An asset that can't be read is judged by its name. */
    public static boolean checkAsset(String name) {
        return checkName(name);
    }

    /** The names that the guide parser accepts as its hint; null without the library. */
    public static String names() { return RuntimeInfo.textOf(FIRST + 0); }

    /** The keys answered by the guard library; each stays null without it. */
    public static Keys keys() { return new Keys(RuntimeInfo.textOf(FIRST + 1)); }

    /** Prepares the native check block; nothing happens without the library. */
    public static void initialize() {
        RuntimeInfo.prepareOf(FIRST);
    }

    /** Loads the native check block into the callers' cache; it stays null without the library. */
    public static void load() {
        SignatureCache.bytes = RuntimeInfo.blockOf(FIRST);
    }

    /** A passed check changes no state. */
    public static void onCheckPassed() {}

    /** The keys of the guard library that the channel queries compare with. */
    public static final class Keys {
        public final String defaultAccessCode;

        Keys(String defaultAccessCode) {
            this.defaultAccessCode = defaultAccessCode;
        }
    }
}
