package unnamed;

import java.util.Random;

public abstract class RandomSourceBase extends SerializableBase {

  /** Returns the {@link Random} instance used by this source. */
  public abstract Random getRandom();

  /**
   * Always passes 0 to the base constructor. Subclasses only supply getRandom().
   */
  public RandomSourceBase() {
    super(0);
  }
}
