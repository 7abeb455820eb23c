/*
 * Creates a MediaStream over a ByteSource from a start offset in milliseconds; it also has a
 * prepare step.
 */
package unnamed;

public interface TrackSource {
	
	MediaStream createStream(ByteSource source, long startMs);

	void prepare();
}
