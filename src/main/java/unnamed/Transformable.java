/*
 * Declares chaining, composing, folding and lookup operations over Transformable values.
 */
package unnamed;

public interface Transformable {
	Transformable andThen(Marker15 n);
	
	Transformable compose(Transformable n);
	
	Object fold(Object obj, SuspendFunction2 operation);
	
	Result2 find(Marker15 n);
}
