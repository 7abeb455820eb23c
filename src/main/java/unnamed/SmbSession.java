/*
 * Interface extending LoadCallback that adds no methods of its own.
 */
package unnamed;

public interface SmbSession extends LoadCallback {

}
