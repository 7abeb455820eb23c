package unnamed;

import android.media.MediaCodec;

/** Told when an adapter's codec starts (register) and when it is released (unregister). */
public interface CodecLifecycleListener {
    void register(MediaCodec codec);

    void unregister(MediaCodec codec);
}
