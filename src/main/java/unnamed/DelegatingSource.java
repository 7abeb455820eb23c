/*
 * Wraps a FileLoader with two operations. drain runs the loader's delegate drain and then rethrows
 * any IOException the loader has recorded. resetPosition stamps the loader with the current
 * elapsed offset, or the unset marker, and then marks it ready.
 */
package unnamed;

import java.io.IOException;

public final class DelegatingSource implements Drainable {
    public final FileLoader upstream;

    public DelegatingSource(FileLoader upstream) {
        this.upstream = upstream;
    }

    @Override
    public void drain() {
        try {
            FileLoader loader = upstream;
            // The stored error is read only after the delegate drain returns, so an error recorded
            // during that drain is thrown from this same call.
            loader.delegate.drain();
            IOException error = loader.error;
            if (error != null) {
                throw error;
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public void resetPosition() {
        long position;
        synchronized (CommonUtils.LOCK) {
            // -9223372036854775807L marks an unset time.
            position = CommonUtils.initialized ? CommonUtils.elapsedOffset : -9223372036854775807L;
        }
        // The timestamp is written before setReady, so it is already in place when the loader
        // becomes ready.
        upstream.timestamp = position;
        upstream.setReady(true);
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
