/*
 * Empty abstract root type with no members, shared by its subclasses.
 */
package unnamed;

public abstract class BaseSealedVariant {}
