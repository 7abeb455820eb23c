package unnamed;

import android.os.Handler;
import androidx.media3.exoplayer.source.MediaSourceEventListener;

/**
 * Mutable holder for a Handler and a media source's event listener; both are null until assigned.
 */
public final class HandlerHolder {

    public Handler handler;

    public MediaSourceEventListener owner;
}
