package unnamed;

import androidx.media3.datasource.AssetDataSource;
import androidx.media3.datasource.ContentDataSource;
import androidx.media3.datasource.FileDataSource;
import androidx.media3.datasource.HttpDataSource;
import androidx.media3.datasource.RawResourceDataSource;
import androidx.media3.datasource.UdpDataSource;

import ar.zalvilin.core.domain2.SmbDataSource;

/**
 * A source of data that can be read into a byte buffer.
 */
public interface TransportDataSource {

	/**
	 * Reads data into the given buffer.
	 * @param buffer The buffer into which the data should be read.
	 * @param offset The offset within the buffer at which data should be written.
	 * @param length The maximum number of bytes to read.
	 * @return The number of bytes read.
	 */
	
int read(byte[] buffer, int offset, int length) throws AssetDataSource.AssetDataSourceException, ContentDataSource.ContentDataSourceException, FileDataSource.FileDataSourceException, HttpDataSource.HttpDataSourceException, RawResourceDataSource.RawResourceDataSourceException, UdpDataSource.UdpDataSourceException, SmbDataSource.SmbDataSourceException;
}
