package unnamed;

/**
 * One product of a product-details query, by its type ("inapp", "subs", ...).
 */
public final class ProductItem {
    public final String productType;

    public ProductItem(String productType) {
        this.productType = productType;
    }
}
