/*
 * Invalidates a CacheProvider whenever the observed content changes, with callbacks delivered on
 * the given Handler. The resolver and uri are only stored here.
 */
package unnamed;

import android.content.ContentResolver;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;

/**
 * An observer that forwards invalidation signals to a {@link CacheProvider}.
 */
public final class SettingsObserver extends ContentObserver {

    public final CacheProvider cacheProvider;
    public final ContentResolver resolver;
    public final Uri uri;

    public SettingsObserver(CacheProvider cacheProvider, Handler handler, ContentResolver contentResolver, Uri settingsUri) {
        super(handler);

        this.cacheProvider = cacheProvider;
        resolver = contentResolver;
        uri = settingsUri;
    }

    @Override
    public final void onChange(boolean selfChange) {
        // selfChange is ignored, so changes from any source invalidate the cache.
        cacheProvider.invalidate();
    }
}
