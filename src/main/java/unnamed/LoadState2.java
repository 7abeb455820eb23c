/*
 * Declares two boolean queries, hasNextChunk and isReady, with no shared state.
 */
package unnamed;

public interface LoadState2 {
   boolean hasNextChunk();

   boolean isReady();
}
