/*
 * Maps three Windows major version numbers to enum constants, each exposing its number as a long
 * through getValue.
 */
package unnamed;

import com.hierynomus.protocol.commons.EnumWithValue;

public enum WindowsMajorVersion implements EnumWithValue<WindowsMajorVersion> {
  WINDOWS_MAJOR_VERSION_5(5),
  WINDOWS_MAJOR_VERSION_6(6),
  WINDOWS_MAJOR_VERSION_10(10);

  public final long value;

  private WindowsMajorVersion(int value) {
    this.value = value;
  }

  @Override
  public final long getValue() {
    return value;
  }

}
