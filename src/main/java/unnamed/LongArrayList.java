/*
 * Keeps a list of primitive longs in a backing array and a separate count, where slots at or past
 * size are spare capacity and never read. The boxed List methods unbox Long arguments and work on
 * the array directly. Writes call checkMutable first, so an instance built with mutable false
 * rejects them. EMPTY is such a frozen shared empty list. When the array is full, additions swap
 * in a larger array sized by ArrayCapacities.grow.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collection;
import java.util.RandomAccess;

public final class LongArrayList extends BaseList implements RandomAccess, SettingsHost, TypedList {
  public static final long[] EMPTY_ELEMENTS;
  public static final LongArrayList EMPTY;
  public long[] elements;
  public int size;

  /**
   * The given array becomes the backing store as is, so size must not exceed array.length.
   */
  public LongArrayList(long[] array, int size, boolean mutable) {
    super(mutable);
    this.elements = array;
    this.size = size;
  }

  @Override
  public final void add(int i, Object obj) {
    // The cast runs before checkMutable, so a non-Long argument throws ClassCastException even on
    // a frozen list.
    long value = ((Long) obj).longValue();
    checkMutable();
    // i equal to size is allowed and appends at the end.
    if (i < 0 || i > this.size) {
      Exceptions.fail("Index:" + i + ", Size:" + this.size);
      return;
    }
    int next = i + 1;
    long[] array = this.elements;
    int length = array.length;
    int count = this.size;
    if (count < length) {
      // With spare room, the tail shifts right in place; for size 3 and i 1, elements 1 and 2 move
      // to slots 2 and 3.
      System.arraycopy(array, i, array, next, count - i);
    } else {
      // When full, the prefix and tail are copied into the new array around a gap at i in a single
      // pass.
      long[] grown = new long[ArrayCapacities.grow(length, 3, 2, 1, 10)];
      System.arraycopy(this.elements, 0, grown, 0, i);
      System.arraycopy(this.elements, i, grown, next, this.size - i);
      this.elements = grown;
    }
    this.elements[i] = value;
    this.size++;
    this.modCount++;
  }

  @Override
  public final boolean add(Object obj) {
    addLong(((Long) obj).longValue());
    return true;
  }

  @Override
  public final boolean addAll(Collection collection) {
    checkMutable();
    // Forces a NullPointerException for a null collection before any change.
    collection.getClass();
    if (!(collection instanceof LongArrayList)) {
      return super.addAll(collection);
    }
    LongArrayList longArrayList = (LongArrayList) collection;
    int added = longArrayList.size;
    if (added == 0) {
      return false;
    }
    int current = this.size;
    // Rejects a combined size beyond Integer.MAX_VALUE instead of letting the int sum wrap
    // negative.
    if (2147483647 - current < added) {
      throw new OutOfMemoryError();
    }
    int newSize = current + added;
    long[] array = this.elements;
    if (newSize > array.length) {
      // Grows to exactly newSize, leaving no spare capacity.
      this.elements = Arrays.copyOf(array, newSize);
    }
    System.arraycopy(longArrayList.elements, 0, this.elements, this.size, longArrayList.size);
    this.size = newSize;
    this.modCount++;
    return true;
  }

  @Override
  public final boolean contains(Object obj) {
    return indexOf(obj) != -1;
  }

  @Override
  public final boolean equals(Object obj) {
    if (this != obj) {
      if (!(obj instanceof LongArrayList)) {
        // Other List types fall back to BaseList's element-by-element comparison.
        return super.equals(obj);
      }
      LongArrayList longArrayList = (LongArrayList) obj;
      if (this.size != longArrayList.size) {
        return false;
      }
      long[] other = longArrayList.elements;
      for (int i = 0; i < this.size; i++) {
        if (this.elements[i] != other[i]) {
          return false;
        }
      }
    }
    return true;
  }

  @Override
  public final Object get(int i) {
    checkIndex(i);
    return Long.valueOf(this.elements[i]);
  }

  @Override
  public final int hashCode() {
    int hash = 1;
    for (int index = 0; index < this.size; index++) {
      long value = this.elements[index];
      byte[] table = ProtoInternal.EMPTY_BYTE_ARRAY;
      // Mixes each value as Long.hashCode does with the List 31 rule, so the result matches an
      // equal List of Longs; for [1] the hash is 31 + 1 = 32.
      hash = (hash * 31) + ((int) (value ^ (value >>> 32)));
    }
    return hash;
  }

  @Override
  public final int indexOf(Object obj) {
    // Only a Long can match; Integer 5, for example, is never found.
    if (!(obj instanceof Long)) {
      return -1;
    }
    long value = ((Long) obj).longValue();
    int count = this.size;
    for (int index = 0; index < count; index++) {
      if (this.elements[index] == value) {
        return index;
      }
    }
    return -1;
  }

  @Override
  public final Object remove(int i) {
    checkMutable();
    checkIndex(i);
    long[] array = this.elements;
    long removed = array[i];
    int count = this.size;
    // Removing the last element needs no shift.
    if (i < count - 1) {
      System.arraycopy(array, i + 1, array, i, (count - i) - 1);
    }
    this.size--;
    this.modCount++;
    return Long.valueOf(removed);
  }

  @Override
  public final void removeRange(int fromIndex, int toIndex) {
    checkMutable();
    if (toIndex < fromIndex) {
      Exceptions.fail("toIndex < fromIndex");
      return;
    }
    long[] array = this.elements;
    // Slides the tail down over the range; for size 5 and range [1, 3), elements 3 and 4 move to
    // slots 1 and 2, leaving size 3.
    System.arraycopy(array, toIndex, array, fromIndex, this.size - toIndex);
    this.size -= toIndex - fromIndex;
    this.modCount++;
  }

  @Override
  public final Object set(int i, Object obj) {
    long value = ((Long) obj).longValue();
    checkMutable();
    checkIndex(i);
    long[] array = this.elements;
    long previous = array[i];
    array[i] = value;
    return Long.valueOf(previous);
  }

  @Override
  public final int size() {
    return this.size;
  }

  public final long getLong(int i) {
    checkIndex(i);
    return this.elements[i];
  }

  public final void addLong(long value) {
    checkMutable();
    int count = this.size;
    long[] array = this.elements;
    // Grows only when every slot is taken.
    if (count == array.length) {
      long[] grown = new long[ArrayCapacities.grow(array.length, 3, 2, 1, 10)];
      System.arraycopy(this.elements, 0, grown, 0, this.size);
      this.elements = grown;
    }
    long[] target = this.elements;
    int index = this.size;
    this.size = index + 1;
    target[index] = value;
  }

  @Override
  public final LongArrayList slice(int i) {
    // The capacity i must be at least size; the result is a mutable copy with that capacity and
    // the same size.
    if (i < this.size) {
      ArgumentChecks.fail();
      return null;
    }
    // A zero capacity shares EMPTY_ELEMENTS, and the first add then finds it full and replaces it.
    return new LongArrayList(i == 0 ? EMPTY_ELEMENTS : Arrays.copyOf(this.elements, i), this.size, true);
  }

  /**
   * Valid indices run from 0 to size - 1.
   */
  public final void checkIndex(int i) {
    if (i < 0 || i >= this.size) {
      Exceptions.fail("Index:" + i + ", Size:" + this.size);
    }
  }

  static {
    long[] empty = new long[0];
    EMPTY_ELEMENTS = empty;
    // EMPTY is built with mutable false, so every write to it is refused.
    EMPTY = new LongArrayList(empty, 0, false);
  }
}
