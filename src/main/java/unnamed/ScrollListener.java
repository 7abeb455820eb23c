/*
 * Receives scroll updates as position, offset and extent, together with either the range or an end
 * flag.
 */
package unnamed;

public interface ScrollListener {
   void onScrollProgress(int position, int offset, int extent, int range);

   void onScrollLimit(int position, int offset, int extent, boolean atEnd);
}
