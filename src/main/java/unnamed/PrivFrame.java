/*
 * Id3Frame subclass with id "PRIV" that pairs an owner string with a byte array and compares
 * frames by both values.
 */
package unnamed;

import java.util.Arrays;

public final class PrivFrame extends Id3Frame {

  public final String owner;
  public final byte[] data;

  /**
   * @param owner A textual identifier of the owner of the frame.
   * @param data The private data.
   */
  public PrivFrame(String owner, byte[] data) {
    super("PRIV");
    this.owner = owner;
    this.data = data;
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    } else if (obj == null || PrivFrame.class != obj.getClass()) {
      return false;
    } else {
      PrivFrame other = (PrivFrame) obj;
      // Arrays.equals compares byte contents, so distinct arrays holding identical bytes count as
      // equal.
      return owner.equals(other.owner) && Arrays.equals(data, other.data);
    }
  }

  @Override
  public int hashCode() {
    int result = Strings.combineHash(527, 31, owner);
    // Arrays.hashCode hashes contents, keeping hashCode consistent with the content-based equals.
    return Arrays.hashCode(data) + result;
  }

  @Override
  public String toString() {
    return id + ": owner=" + owner;
  }

}
