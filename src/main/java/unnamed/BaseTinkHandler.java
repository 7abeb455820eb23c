/*
 * Abstract base that declares both TinkHandler and TinkHandlerListener and adds no members of its
 * own.
 */
package unnamed;

public abstract class BaseTinkHandler implements TinkHandler, TinkHandlerListener {
}
