package unnamed;

/**
 * onNext accepts any Object. No caller gives a type argument, and Kotlin callers can't leave one
 * out, so the interface takes none.
 */
public interface Emitter {

    void onNext(Object item);

    Transformable getSource();
}
