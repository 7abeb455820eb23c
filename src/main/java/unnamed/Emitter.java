package unnamed;

/**
 * onNext accepts any Object, so T does not constrain emitted items.
 */
public interface Emitter<T> {

    void onNext(Object item);

    Transformable getSource();
}
