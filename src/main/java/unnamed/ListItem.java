/*
 * Immutable list entry with an id, a title and a visibility flag, and value equality over all
 * three fields.
 */
package unnamed;

import ar.zalvilin.core.data.network.parse.HashCombiner;

public final class ListItem {
  public final int id;
  public final String title;
  public final boolean visible;

  @Override
  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    } else if (!(other instanceof ListItem)) {
      return false;
    } else {
      ListItem item = (ListItem) other;
      if (this.id != item.id) {
        return false;
      } else if (!EqualityUtils.areEqual(this.title, item.title)) {
        return false;
      } else if (this.visible != item.visible) {
        return false;
      } else {
        return true;
      }
   }
  }

  @Override
  public final int hashCode() {
    // Passes id times 31 and the title to Strings.combineHash. That result is then combined with
    // 1231 for visible or 1237 for hidden, the usual boolean hash constants, together with a
    // further 31 and 1231.
    return HashCombiner.combine(Strings.combineHash(this.id * 31, 31, this.title),
        this.visible ? 1231 : 1237, 31, 1231);
  }

  public final String toString() {
    StringBuilder s = new StringBuilder();
    s.append("Item(id=");
    s.append(this.id);
    s.append(", title=");
    s.append(this.title);
    s.append(", isVisible=");
    s.append(this.visible);
    // isEnabled is always printed as true. No field backs it, and equals and hashCode ignore it.
    s.append(", isEnabled=");
    s.append(true);
    s.append(')');
    return s.toString();
  }

  public ListItem(int id, String title, boolean isVisible) {
    super();
    this.id = id;
    this.title = title;
    this.visible = isVisible;
  }
}
