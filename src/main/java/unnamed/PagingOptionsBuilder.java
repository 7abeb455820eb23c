/*
 * Builder whose only constructor passes the given message straight to GeneratedBuilder.
 */
package unnamed;

public final class PagingOptionsBuilder extends GeneratedBuilder {
    public PagingOptionsBuilder(BaseMessage instance) {
        super(instance);
    }
}
