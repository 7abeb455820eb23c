/*
 * Immutable snapshot of position, duration and buffered time in milliseconds plus speed and
 * volume, built from a SampleBoundsBuilder. equals and hashCode cover all five fields. toBuilder
 * copies them back so a changed copy can be rebuilt. Class loading builds a default instance
 * through the builder and also runs five Defaults4.initDefault calls.
 */
package unnamed;

public final class SampleBounds {
  static {
    // The built instance is discarded; only the builder's side effects at class load remain.
    new SampleBoundsBuilder().build();
  }

  public final float speed;

  public final long positionMs;

  public final long durationMs;

  public final long bufferedMs;

  public final float volume;

  @Override
  public final boolean equals(Object o) {
    if (this == o) {
      return true;
    } else if (!(o instanceof SampleBounds)) {
      return false;
    }
    SampleBounds metadata = (SampleBounds) o;

    // Floats are compared with !=, so NaN never equals itself and 0.0 equals -0.0.
    if (this.positionMs != metadata.positionMs) {
      return false;
    } else if (this.durationMs != metadata.durationMs) {
      return false;
    } else if (this.bufferedMs != metadata.bufferedMs) {
      return false;
    } else if (this.speed != metadata.speed) {
      return false;
    } else if (this.volume != metadata.volume) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    long positionMs = this.positionMs;
    // Folds a long into an int by XOR-ing its halves; 5000 stays 5000, while 2^32 becomes 1.
    int result = (int) (positionMs ^ positionMs >>> 32);

    long durationMs = this.durationMs;
    result = result * 31 + (int) (durationMs ^ durationMs >>> 32);

    long bufferedMs = this.bufferedMs;
    result = result * 31 + (int) (bufferedMs ^ bufferedMs >>> 32);

    float speed = this.speed;
    result = result * 31;
    int speedFloatBits = 0;
    // -0.0f != 0.0f is false, so both zeros add 0 and stay consistent with equals.
    if (speed != 0.0f) {
      speedFloatBits = Float.floatToIntBits(speed);
    }
    result += speedFloatBits;

    float volume = this.volume;
    result = result * 31;
    int volumeFloatBits = 0;
    if (volume != 0.0f) {
      volumeFloatBits = Float.floatToIntBits(volume);
    }
    result += volumeFloatBits;
    return result;
  }

  public final SampleBoundsBuilder toBuilder() {
    // Every field is overwritten below, so the constructor argument sets no lasting values.
    SampleBoundsBuilder result = new SampleBoundsBuilder(0);
    result.positionMs = this.positionMs;
    result.durationMs = this.durationMs;
    result.bufferedMs = this.bufferedMs;
    result.speed = this.speed;
    result.volume = this.volume;
    return result;
  }

  public SampleBounds(SampleBoundsBuilder builder) {
    super();

    long positionMs = builder.positionMs;
    long durationMs = builder.durationMs;
    long bufferedMs = builder.bufferedMs;
    float speed = builder.speed;
    float volume = builder.volume;
    this.positionMs = positionMs;
    this.durationMs = durationMs;
    this.bufferedMs = bufferedMs;
    this.speed = speed;
    this.volume = volume;
  }

  static {
    Defaults4.initDefault(0);
    Defaults4.initDefault(1);
    Defaults4.initDefault(2);
    Defaults4.initDefault(3);
    Defaults4.initDefault(4);
  }
}
