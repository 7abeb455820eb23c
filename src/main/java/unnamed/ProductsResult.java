package unnamed;

import com.parse.ParseException;

import java.util.List;

/**
 * The premium screen's event with the back-end's answer on the products (SubscriptionFragment's
 * processEvent): an error, or whether the order could be loaded with its products and whether
 * the list is to be shown at once; message is the back-end's text for a missing order.
 */
public final class ProductsResult extends AbstractMarker5 {
    public final String message;
    public final ParseException error;
    public final boolean loaded;
    public final List products;
    public final boolean shouldShowList;

    public ProductsResult(String message, ParseException error, boolean loaded, List products, boolean shouldShowList) {
        this.message = message;
        this.error = error;
        this.loaded = loaded;
        this.products = products;
        this.shouldShowList = shouldShowList;
    }
}
