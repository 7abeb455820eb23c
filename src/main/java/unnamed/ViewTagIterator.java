/*
 * Holds an index, a collection and two ints, and reads them differently depending on the method.
 * The iterator methods treat collection as a ViewTagMap and check modCount to detect concurrent
 * changes. shortAt treats collection as a ByteBuffer with a base offset and a bound. applyTag
 * treats lastIndex as a minimum SDK level, index as a view tag key, collection as a Class and
 * expectedModCount as an accessibility importance mode. Each subclass supplies tag get, set and
 * compare for one use.
 */
package unnamed;

import android.os.Build;
import android.view.View;

import java.nio.ByteBuffer;
import java.util.ConcurrentModificationException;

public abstract class ViewTagIterator {

  public int index;

  public Object collection;

  public int lastIndex;
  public int expectedModCount;

  public ViewTagIterator() {
    // The no-argument constructor creates the shared TvgDatabaseProvider instance if it is not set
    // yet. The int constructor skips this step.
    if (TvgDatabaseProvider.instance == null) {
      TvgDatabaseProvider.instance = new TvgDatabaseProvider(13);
    }
  }

  public ViewTagIterator(int ignored) {}

  public abstract Object getTagValue(View view);

  public abstract boolean matchesTag(Object oldTag, Object targetTag);

  public abstract void setTagValue(View view, Object value);

  public boolean hasNext() {
    // Slots holding negative values are not skipped here. skipRemoved advances past them.
    return index < ((ViewTagMap) collection).size;
  }

  public void remove() {
    ViewTagMap map = (ViewTagMap) collection;
    checkForComodification();

    // A lastIndex of -1 means no element is waiting to be removed. Resetting it after a removal
    // makes a second remove() only log a warning.
    if (lastIndex != -1) {
      map.compact();
      map.removeAt(lastIndex);
      lastIndex = -1;
      // Takes the map's new modCount so this iterator's own removal does not trip
      // checkForComodification.
      expectedModCount = map.modCount;
    } else {
      Logger2.warn("Call next() before removing element from the iterator.");
    }
  }

  public void checkForComodification() {
    if (((ViewTagMap) collection).modCount != expectedModCount)
      throw new ConcurrentModificationException();
  }

  public void skipRemoved() {
    while (index < ((ViewTagMap) collection).size
    && ((ViewTagMap) collection).slots[index] < 0) {
      index++;
    }
  }

  /**
   * Reads a short from the buffer held in {@code collection} at {@code lastIndex + offset},
   * or returns 0 when {@code offset} is not below {@code expectedModCount}.
   */
  public int shortAt(int offset) {
    // The read is absolute, so the buffer's position is unchanged. For example, lastIndex 8 and
    // offset 2 read bytes 10 and 11 in the buffer's byte order.
    if (offset < expectedModCount) {
      return ((ByteBuffer) collection).getShort(lastIndex + offset);
    }
    return 0;
  }

  public void applyTag(View view, Object oldTag) {
    int version = Build.VERSION.SDK_INT;
    // On SDK levels at or above lastIndex, the subclass setter handles the value. Below that, the
    // value is stored as a view tag under the key index.
    if (version >= lastIndex) {
      setTagValue(view, oldTag);
    } else {
      Object existingTag;
      if (version >= lastIndex) {
        existingTag = getTagValue(view);
      } else {
        existingTag = view.getTag(index);
        // A stored tag of a different class counts as absent, so matchesTag receives null for it.
        if (!((Class) collection).isInstance(existingTag)) {
          existingTag = null;
        }
      }

      // The tag is written only when matchesTag accepts the pair. Before writing, an accessibility
      // delegate is installed: the compat inside a BridgeDelegate is reused, any other delegate is
      // wrapped, and a new DelegateCompat is created when there is none.
      if (matchesTag(existingTag, oldTag)) {
        View.AccessibilityDelegate delegate = ViewCompatHelper.getAccessibilityDelegate(view);
        DelegateCompat compat = null;
        if (delegate != null) {
          if (delegate instanceof BridgeDelegate) {
            compat = ((BridgeDelegate) delegate).compat;
          } else {
            compat = new DelegateCompat(delegate);
          }
        }
        if (compat == null) {
          compat = new DelegateCompat();
        }
        ViewCompatHelper.setAccessibilityDelegate(view, compat);
        view.setTag(index, oldTag);
        ViewCompatHelper.setImportantForAccessibility(view, expectedModCount);
      }
    }
  }
}
