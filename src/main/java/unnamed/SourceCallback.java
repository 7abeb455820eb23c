package unnamed;

import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.DefaultHttpDataSource;

/**
 * The upstream of the default data source that LazyMediaSource builds for streams that carry no
 * headers (kind 25 to 28, one per parsed source type): the default data source opens file, content
 * and UDP addresses itself and hands every other scheme to this HTTP source.
 */
public final class SourceCallback implements DataSource.Factory {
    public final int kind;

    public SourceCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public DataSource createDataSource() {
        return new DefaultHttpDataSource.Factory().createDataSource();
    }

    /** Stops the build of a source with the given reason. */
    public static void fail(String message) {
        throw new IllegalStateException(message);
    }
}
