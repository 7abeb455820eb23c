/*
 * Abstract sampler state (a sample count, a rate and an active flag), with start and stop left to
 * subclasses and the int argument passed on to BaseEntity.
 */
package unnamed;

public abstract class AbstractSampler extends BaseEntity {
    public long sampleCount;
    public int sampleRate;
    public boolean active;
    public abstract void start();
    public abstract void stop();

    public AbstractSampler(int i) {
        super(i);
    }
}
