/*
 * Abstract subclass of MediaSourceBase that adds no members of its own.
 */
package unnamed;

public abstract class AbstractMediaSourceBase extends MediaSourceBase {
}
