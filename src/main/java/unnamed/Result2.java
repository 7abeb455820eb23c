package unnamed;

/**
 * One element of a Transformable context: itself a context of one element, found under its key.
 */
public interface Result2 extends Transformable {
    Marker15 getKey();
}
