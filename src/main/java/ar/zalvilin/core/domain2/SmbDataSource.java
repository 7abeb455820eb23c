package ar.zalvilin.core.domain2;

import androidx.media3.datasource.DataSourceException;

/**
 * The data source of media on an SMB share. The players' data sources and loaders name its
 * exception among the ones that reading a stream may throw.
 */
public final class SmbDataSource {

    private SmbDataSource() {
    }

    /** Thrown when a file on an SMB share can't be opened or read. */
    public static final class SmbDataSourceException extends DataSourceException {
        public SmbDataSourceException(Throwable cause, int reason) {
            super(cause, reason);
        }
    }
}
