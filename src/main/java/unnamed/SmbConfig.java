/*
 * Final subclass of MediaUtils with no members; it only inherits that class's behavior.
 */
package unnamed;

public final class SmbConfig extends MediaUtils {
}
