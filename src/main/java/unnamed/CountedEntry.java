/*
 * Represents one element of a Multiset together with its live count, read from the owner's
 * parallel elements and counts arrays through a cached index that is looked up again whenever it
 * goes stale.
 */
package unnamed;

public final class CountedEntry {
  public final Multiset owner;
  public final Object element;
  public int index;

  public CountedEntry(Multiset owner, int index) {
    this.owner = owner;
    element = owner.elements[index];
    this.index = index;
  }

  @Override
  public boolean equals(Object o) {
    if (o instanceof CountedEntry) {
      CountedEntry entry = (CountedEntry) o;
      return (getCount() == entry.getCount())
          && MathUtils.equal(
              element,
              entry.element);
    }
    return false;
  }

  @Override
  public int hashCode() {
    return (element == null ? 0 : element.hashCode()) ^ getCount();
  }

  @Override
  public String toString() {
    String text = String.valueOf(element);
    int n = getCount();
    return (n == 1) ? text : (text + " x " + n);
  }

  public int getCount() {
    int i = index;
    // The cached slot is stale if unset, past the owner's size, or now holding a different
    // element; indexOf then finds it again, and -1 means it is gone, giving a count of 0.
    if (i == -1 || (i >= owner.size || !MathUtils.equal(element, owner.elements[i]))) {
      index = owner.indexOf(element);
    }
    return (index == -1) ? 0 : owner.counts[index];
  }
}
