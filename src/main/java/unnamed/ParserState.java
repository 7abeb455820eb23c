/*
 * Mutable parsing state: an index buffer with counters, collected items, a closed flag, and
 * positions within a LayoutInfo source.
 */
package unnamed;

import java.util.ArrayList;

public final class ParserState {
	
	public int[] indices = null;
	public int size = 0;
	public int count = 0;
	
	public final ArrayList items = new ArrayList();

	public boolean closed;

	public LayoutInfo source;
	public int pos;
	public int limit;

	public int start;
	public int end;
	public int mark;
}
