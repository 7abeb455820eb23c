/*
 * Contract for a media source opened from a DataSpec and later closed, with transfer listeners
 * attached and the URI and response headers exposed, on top of whatever TransportDataSource
 * declares. Its throws clauses name the checked exceptions of media3's asset, content, file, HTTP
 * and raw-resource sources and of SmbDataSource, so one implementation type can stand for any of
 * those backends.
 */
package unnamed;

import android.net.Uri;

import androidx.media3.common.ParserException;
import androidx.media3.datasource.AssetDataSource;
import androidx.media3.datasource.ContentDataSource;
import androidx.media3.datasource.DataSourceException;
import androidx.media3.datasource.DataSpec;
import androidx.media3.datasource.FileDataSource;
import androidx.media3.datasource.HttpDataSource;
import androidx.media3.datasource.RawResourceDataSource;
import androidx.media3.datasource.TransferListener;

import ar.zalvilin.core.domain2.SmbDataSource;

import java.io.UnsupportedEncodingException;
import java.util.Map;

public interface DataSource2 extends TransportDataSource {


    long open(DataSpec dataSpec) throws ParserException, DataSourceException, SmbDataSource.SmbDataSourceException, UnsupportedEncodingException;

    void addTransferListener(TransferListener transferListener);

    /**
     * Each backend's own exception type is listed, so a caller that knows the backend can catch
     * narrowly.
     */
    void close() throws AssetDataSource.AssetDataSourceException, ContentDataSource.ContentDataSourceException, FileDataSource.FileDataSourceException, HttpDataSource.HttpDataSourceException, RawResourceDataSource.RawResourceDataSourceException, SmbDataSource.SmbDataSourceException;

    Uri getUri();

    /**
     * Raw Map, so callers get no key or value types and must cast.
     */
    Map getResponseHeaders();
}
