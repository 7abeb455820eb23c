/*
 * Builds a player controller from a ControllerArgs bundle. It copies the context, cache source,
 * local flag, options and clock, turns the seek offset into its stored form, and creates a
 * PlaybackManager from the playlist holder with that same clock and options. The mutable playback
 * fields start with nothing pending.
 */
package unnamed;

import android.content.Context;
import android.util.Pair;
import android.util.SparseArray;

import java.util.concurrent.CopyOnWriteArraySet;

public final class MediaPlayerController {

    public final Context context;
    public ByteOutput output;
    public final CacheSource cacheByUrl;
    public final SparseArray trackSelectors;

    public final boolean isLocal;

    public final Options options;
    public final long seekOffsetUs;
    public final Clock clock;
    public final PlaybackManager playbackManager;

    public final CopyOnWriteArraySet listeners;

    public long seekPositionUs;
    public int currentWindowIndex;
    public int playbackState;

    public int rendererCount;
    public Pair playlistPair;
    public PendingAction pendingAction;

    public MediaPlayerController(ControllerArgs args) {
        context = args.context;
        this.output = new ByteOutput();

        CacheSource cacheSource = args.cacheByUrl;
        // getClass() throws NullPointerException when the args carry no cache source, so
        // construction fails at once instead of later.
        cacheSource.getClass();
        cacheByUrl = cacheSource;

        trackSelectors = new SparseArray();

        Flag flag = Defaults3.DEFAULT_ZERO;
        ImmutableArrayList immutableArrayList = ImmutableArrayList.EMPTY;

        this.isLocal = args.isLocal;
        this.options = args.options;

        long offset = args.seekOffsetUs;
        // The sentinel -9223372036854775807 passes through unchanged; any other offset is stored
        // negated, so an offset of 5000 is kept as -5000.
        this.seekOffsetUs = offset == -9223372036854775807L ? -9223372036854775807L : -offset;

        this.clock = args.clock;
        this.playbackManager = new PlaybackManager(args.playlistHolder, clock, options);

        this.listeners = new CopyOnWriteArraySet();
        PlayerListener listener = new PlayerListener();
        new EventRouter(listener);

        // No seek is pending and no window is selected: the seek position gets the same sentinel
        // as above, and the window index is -1.
        this.seekPositionUs = -9223372036854775807L;
        this.currentWindowIndex = -1;
        this.playbackState = 0;
    }
}
