package unnamed;

import android.os.Parcelable;

/**
 * The arguments of PlaylistNameActivity, read from its starting intent under
 * "ar.zalvilin.tv.settings.Args" (FactoryDispatcher, kind 24).
 */
public interface PlaylistNameArgs extends Parcelable {
}
