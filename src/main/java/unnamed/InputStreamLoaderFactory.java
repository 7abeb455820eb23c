/*
 * Builds loaders for InputStream data, each wrapping the given stream together with the shared
 * Glide ArrayPool.
 */
package unnamed;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import java.io.InputStream;

public final class InputStreamLoaderFactory implements DataLoaderFactory {
    public final ArrayPool pool;

    public InputStreamLoaderFactory(ArrayPool pool) {
        this.pool = pool;
    }

    @Override
    public final Class getDataClass() {
        return InputStream.class;
    }

    @Override
    public final Supplier2 build(Object o) {
        final InputStream stream = (InputStream) o;
        return new TypedWrapper2(stream, this.pool);
    }
}
