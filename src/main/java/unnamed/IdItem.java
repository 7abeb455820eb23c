package unnamed;

/**
 * One item that carries an id; {@link IdList#fromItems} lists them.
 */
public final class IdItem {
    public final int ids;

    public IdItem(int ids) {
        this.ids = ids;
    }
}
