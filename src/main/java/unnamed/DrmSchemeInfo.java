package unnamed;

import android.os.Build;

import java.util.UUID;

public final class DrmSchemeInfo {

  public final UUID schemeId;
  public final byte[] data;

  public DrmSchemeInfo(UUID schemeId, byte[] data) {
    this.schemeId = schemeId;
    this.data = data;
  }

  /**
   * True on Amazon devices whose model matches one of the checked values.
   */
  public static final boolean isAmazonDevice =
    "Amazon".equals(Build.MANUFACTURER)
    && ("" .equals(Build.MODEL) || "" .equals(Build.MODEL));
}
