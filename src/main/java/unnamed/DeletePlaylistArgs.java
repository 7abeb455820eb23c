package unnamed;

import android.os.Parcelable;

/**
 * The arguments of DeletePlaylistActivity, read from its starting intent under
 * "ar.zalvilin.tv.settings.Args" (FactoryDispatcher, kind 1).
 */
public interface DeletePlaylistArgs extends Parcelable {
}
