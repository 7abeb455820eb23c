/*
 * Abstract Spannable with no members of its own, so a concrete subclass must implement the whole
 * Spannable interface.
 */
package unnamed;

import android.text.Spannable;

public abstract class SpannableBase implements Spannable {
}
