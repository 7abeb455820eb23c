/*
 * Glide-style loader that accepts http and https Uris, turns each into a GlideUrl from its string
 * form and hands the loading to the wrapped loader.
 */
package unnamed;

import android.net.Uri;

import java.util.Collections;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public final class UriLoader implements DataFetcherFactory {
    /**
     * Matching is exact and case-sensitive; a Uri with a null scheme is never handled, since the
     * set holds no null.
     */
    public final static Set schemes = Collections.unmodifiableSet(new HashSet(Arrays.asList(new String[] {"http", "https"})));
    public final DataFetcherFactory modelLoader;
    public UriLoader(DataFetcherFactory modelLoader) {
        this.modelLoader = modelLoader;
    }

    @Override
    public final LoadData buildLoadData(Object obj, int i, int i2, LoadOptions options) {
        Uri uri = (Uri) obj;
        // The whole Uri string is used, so query and fragment parts reach the GlideUrl unchanged.
        GlideUrl glideUrl = new GlideUrl(uri.toString());
        return this.modelLoader.buildLoadData(glideUrl, i, i2, options);
    }

    @Override
    public final boolean handles(Object obj) {
        Uri uri = (Uri) obj;
        return schemes.contains(uri.getScheme());
    }
}
