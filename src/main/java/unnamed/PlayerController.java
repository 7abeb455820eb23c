/*
 * Holds a player's configuration, fixed at construction. This covers timeouts, buffer and seek
 * durations, the play, video, audio and text queues, a load queue, speed-control bounds and the
 * Looper to use. The static block picks the default timeout from the device name. Only the context
 * and the LoadControl come from the caller; every other field gets a fixed value or a shared
 * default.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.os.Looper;

public final class PlayerController {

    public final Looper looper;

    public final Context context;
    public final PlayerState playerState;
    public final MediaSourceProvider mediaSource;
    public final TrackSelectorFactory trackSelector;
    public final LoadQueue loadQueue;
    public final int controllerTimeoutMs;
    public final int hideTimeoutMs;
    public final int bufferLimitMs;
    public final boolean isAutoPlay;
    public final int repeatMode;
    public final boolean isSeekable;
    public final long maxBufferMs;
    public final long targetBufferMs;
    public final long minBufferMs;
    public final Dispatcher dispatcher;
    public final long seekForwardMs;
    public final long seekBackMs;
    public final MediaQueue playQueue;
    public Supplier videoQueue;
    public Supplier audioQueue;
    public final MediaQueue textQueue;
    public PlaybackSpeedControl playbackSpeedControl;
    public final String label;
    public final int sessionId;
    public final int maxRetries;
    public boolean isReleased;
    public boolean isAttached;
    public int retryCount;
    public static final boolean isEnabled;

    public static final int defaultTimeoutMs;

    static {
        // reading the field makes sure Defaults4 is initialized first
        String defaultTag = Defaults4.defaultTag;
        // emulators get a longer timeout
        defaultTimeoutMs = isDeviceEligible() ? 10000 : 30000;
        isEnabled = true;
    }

    /**
     * Returns false when the normalized device name contains any of the four markers checked here.
     * For example, a name containing generic yields false and so the 30000 ms timeout.
     */
    private static boolean isDeviceEligible() {
        String model = Flags.normalize(Build.DEVICE);
        return !model.contains("emulator") && !model.contains("emu64a") && !model.contains("emu64x") && !model.contains("generic");
    }


    public PlayerController(Context context, LoadControl loadControl) {
        this.context = context;
        this.playerState = PlayerState.IDLE;
        this.mediaSource = MediaSourceProvider.EMPTY;
        this.trackSelector = TrackSelectorFactory.DEFAULT;
        this.loadQueue = new LoadQueue(3, loadControl);
        // Both timeouts would become Integer.MAX_VALUE if isEnabled were false. Because the static
        // block sets it to true, they take defaultTimeoutMs and 60000.
        this.controllerTimeoutMs = isEnabled ? defaultTimeoutMs : Integer.MAX_VALUE;
        this.hideTimeoutMs = isEnabled ? 60000 : Integer.MAX_VALUE;
        this.bufferLimitMs = 600000;
        this.isAutoPlay = true;
        this.repeatMode = 1;
        this.playQueue = new MediaQueue(context, 1);
        this.videoQueue = new MediaQueue(context, 2);
        this.audioQueue = new SupplierQueue(1);
        this.textQueue = new MediaQueue(context, 3);
        this.isSeekable = true;
        this.dispatcher = Dispatcher.DEFAULT;
        this.seekForwardMs = 5000L;
        this.seekBackMs = 15000L;
        this.minBufferMs = 3000L;
        this.maxBufferMs = 500L;
        this.targetBufferMs = 2000L;
        this.maxRetries = 600000;
        this.label = "";
        this.sessionId = -1000;
        this.retryCount = 0;
        this.isAttached = true;
        new DefaultPlayerConfig();
        // Speed is bounded to 0.97 to 1.03, and the other two arguments are 20 and 500 passed
        // through Defaults4.toMillis.
        this.playbackSpeedControl = new PlaybackSpeedControl(0.97f, 1.03f, Defaults4.toMillis(20L), Defaults4.toMillis(500L));
        // Calling getClass on a null context throws a NullPointerException at this point.
        context.getClass();
        String defaultTag = Defaults4.defaultTag;
        // Uses the calling thread's Looper if it has one, otherwise the main Looper, so a thread
        // without a Looper can still construct the controller.
        this.looper = Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper();
    }

}
