/*
 * Builds ResourceFetcher instances over the same Resources. The inner loader is chosen by the kind
 * set at construction.
 */
package unnamed;

import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.net.Uri;

import java.io.InputStream;

public final class UriResourceLoaderFactory implements LoaderFactory {
    public final int kind;
    public final Resources resources;

    public UriResourceLoaderFactory(Resources resources, int kind) {
        this.kind = kind;
        this.resources = resources;
    }

    @Override
    public DataFetcherFactory build(ConnectionHolder factories) {
        int switchVal = kind;
        // Kind 0 asks the factories for a Uri-to-AssetFileDescriptor loader and kind 1 for a
        // Uri-to-InputStream loader. Any other value, such as 2, skips the factories and uses
        // ResourceDefaults.DEFAULT.
        switch (switchVal) {
            case 0 : {
                return new ResourceFetcher(resources, factories.getLoader(Uri.class, AssetFileDescriptor.class));
            }
            case 1 : {
                return new ResourceFetcher(resources, factories.getLoader(Uri.class, InputStream.class));
            }
            default : {
                return new ResourceFetcher(resources, ResourceDefaults.DEFAULT);
            }
        }
    }
}
