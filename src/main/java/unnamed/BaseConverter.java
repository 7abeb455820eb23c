/*
 * Abstract subclass of BooleanUtils that declares no members of its own.
 */
package unnamed;

public abstract class BaseConverter extends BooleanUtils {

}
