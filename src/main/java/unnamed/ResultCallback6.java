/*
 * Callback invoked with a media source and a Timeline2.
 */
package unnamed;

public interface ResultCallback6 {

	public void onResult(MediaSourceBase mediaSourceBase, Timeline2 Timeline2);
}
