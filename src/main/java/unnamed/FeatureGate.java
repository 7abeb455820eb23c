package unnamed;

import ar.zalvilin.core.domain.NativeCore;

/**
 * Whether the premium settings (confirm exit, picture-in-picture on leaving, UDP proxy) take effect:
 * the general settings screen enables those switches on the same check.
 */
public final class FeatureGate {
    private FeatureGate() {
    }

    public static boolean isEnabled() {
        return NativeCore.isAvailable();
    }
}
