package unnamed;

/**
 * A transition between two states of an animated drawable that can be started, cancelled and,
 * where it supports that, played backwards.
 */
public abstract class Animatable2 {
    public abstract void start();

    public abstract void cancel();

    public abstract boolean isReversed();

    public abstract void reverse();
}
