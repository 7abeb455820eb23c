/*
 * Mutable progress holder whose percent setter checks the value's range.
 */
package unnamed;

public class ProgressState {
  public int offset = 0;
  public boolean enabled;
  public boolean visible = false;
  public int position = -1;
  // Accepts values in [0, 100] or -1.
  public float percent = 50f;

  public final void setPercent(float percent) {
    // Out-of-range values other than -1, such as 150 or -0.5, go to throwEmptyIllegalArgument and
    // are not stored.
    if (percent < 0f || percent > 100f) {
      if (percent != -1f) {
        Preconditions2.throwEmptyIllegalArgument();
        return;
      }
    }
    this.percent = percent;
  }
}
