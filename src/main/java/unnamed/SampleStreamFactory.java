package unnamed;

/**
 * Builds a stream from a Transformable and two int arguments.
 */
public interface SampleStreamFactory extends ResultCallback8 {
    ResultCallback8 createStream(Transformable aStream, int i, int i2);
}
