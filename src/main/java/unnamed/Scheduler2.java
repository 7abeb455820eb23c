package unnamed;

import ar.zalvilin.tv.base.ScreenOnService;

/**
 * Starts the wake-up watch (ScreenOnService) for "shouldAutoStartAppOnWakeUp": when the switch
 * goes on (start) and each time the app comes to the foreground with it on (run).
 */
public final class Scheduler2 {
    private Scheduler2() {
    }

    public static void start() {
        ScreenOnService.start();
    }

    public static void run() {
        ScreenOnService.start();
    }

    /** The context's AudioManager, as the audio offload check asks for it. */
    public static android.media.AudioManager audioManager(android.content.Context context) {
        return (android.media.AudioManager) context.getSystemService(android.content.Context.AUDIO_SERVICE);
    }
}
