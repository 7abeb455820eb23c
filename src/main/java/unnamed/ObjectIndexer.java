/*
 * Maps a key object to an int index that implementers define.
 */
package unnamed;

public interface ObjectIndexer {
	
	int indexOf(Object key);
}
