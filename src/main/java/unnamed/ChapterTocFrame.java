/*
 * Holds a CTOC frame: an element id, root and ordered flags, child element ids and nested frames,
 * all public and set once by the constructor. Equality checks every field and compares both arrays
 * by content. The hash uses only the two flags and the element id.
 */
package unnamed;

import java.util.Arrays;

public final class ChapterTocFrame extends Id3Frame {
  public final String elementId;
  public final boolean isRoot;
  public final boolean isOrdered;
  public final String[] childElementIds;
  public final Id3Frame[] subFrames;
  
  public ChapterTocFrame(String elementId, boolean isRoot, boolean isOrdered, String[] childElementIds, Id3Frame[] subFrames) {
    super("CTOC");
    this.elementId = elementId;
    this.isRoot = isRoot;
    this.isOrdered = isOrdered;
    this.childElementIds = childElementIds;
    this.subFrames = subFrames;
  }
  
  public boolean equals(Object other) {
    block0 : {
      if (this != other) {
        if (other == null || ChapterTocFrame.class != other.getClass())
          break block0;
        ChapterTocFrame other2 = (ChapterTocFrame)other;
        // elementId must be non-null, since equals is called on it directly. Arrays match when
        // they hold equal elements in the same order.
        if (this.isRoot != other2.isRoot || this.isOrdered != other2.isOrdered ||
          !this.elementId
          .equals(other2.elementId) || !Arrays
          .equals(this.childElementIds, other2.childElementIds) || 
          !Arrays.equals((Object[])this.subFrames, (Object[])other2.subFrames))
          break block0; 
      } 
      return true;
    } 
    return false;
  }
  
  public int hashCode() {
    int hashCode = 17;
    hashCode = 31 * hashCode + (this.isRoot ? 1 : 0);
    hashCode = 31 * hashCode + (this.isOrdered ? 1 : 0);
    hashCode = 31 * hashCode + this.elementId.hashCode();
    return hashCode;
  }
}
