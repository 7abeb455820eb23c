package unnamed;

/**
 * Where a {@link UriDataReader} reports what it reads.
 */
public interface ReadCallback {
}
