/*
 * Empty marker interface; implementing it adds only the type.
 */
package unnamed;

public interface Marker9 {}
