/*
 * Builds a loader for one model kind, fixed at construction. The build method picks the loader
 * class and its argument from modelType and, for some kinds, delegates to a loader fetched from
 * the holder.
 */
package unnamed;

import android.content.Context;
import android.content.res.AssetFileDescriptor;

import java.io.InputStream;

public final class ResourceLoaderFactory implements ModelLoaderFactory {
    public final int modelType;

    public final Context context;

    /**
     * The context goes into every loader that build creates, and modelType alone selects which
     * case runs.
     */
    public ResourceLoaderFactory(Context context, int modelType) {
        this.modelType = modelType;
        this.context = context;
    }

    @Override
    public final DataFetcherFactory build(ConnectionHolder holder) {
        // Types 0 to 2 each get a UriLoader wrapping this factory, and 3 to 5 a ResourceLoader
        // with argument 0 to 2. Type 6 wraps the holder's Integer-to-AssetFileDescriptor loader.
        // Every other value, negatives included, falls to the Integer-to-InputStream loader.
        switch (modelType) {
            case 0:
                return new UriLoader(context, this);
            case 1:
                return new UriLoader(context, this);
            case 2:
                return new UriLoader(context, this);
            case 3:
                return new ResourceLoader(context, 0);
            case 4:
                return new ResourceLoader(context, 1);
            case 5:
                return new ResourceLoader(context, 2);
            case 6:
                return new UriLoader(
                        context, holder.loaderFor(Integer.class, AssetFileDescriptor.class));
            default:
                return new UriLoader(
                        context, holder.loaderFor(Integer.class, InputStream.class));
        }
    }
}
