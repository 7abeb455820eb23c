package ar.zalvilin.core.domain;

import unnamed.AppSettings;

/**
 * Whether the last playback is restored when the app starts: the "shouldAutoStartLastChannel"
 * switch, which the general settings show on only when the core is available.
 */
public final class StartupState {
    private StartupState() {
    }

    public static boolean isReady() {
        return NativeCore.isAvailable() && AppSettings.INSTANCE.isAutoStartLastChannelEnabled();
    }
}
