/*
 * Immutable value holding a media URI with an integer kind, a TvgSource2 and a name, all set once
 * in the constructor.
 */
package unnamed;

import android.net.Uri;

public final class MediaSourceInfo {
    public final int kind;

    public final String name;

    public final TvgSource2 source;

    public final Uri uri;

    public MediaSourceInfo(
            Uri uri,
            int kind,
            TvgSource2 source,
            String name
    ) {
        this.uri = uri;
        this.kind = kind;
        this.source = source;
        this.name = name;
    }
}
