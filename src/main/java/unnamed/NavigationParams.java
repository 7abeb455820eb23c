/*
 * Mutable holder of navigation arguments: identifiers, labels, paging values, a timeout, an opaque
 * payload and three Bundles. All fields are public and start at Java defaults of null, zero or
 * false.
 */
package unnamed;

import android.os.Bundle;

public final class NavigationParams {

    public String key;
    public String label;
    public String title;
    public long itemId;
    public boolean isFolder;
    public String path;
    public String genre;
    public Bundle extras;
    public long timeout;
    public Object payload;
    public long offset;
    public long pageSize;
    public String token;
    public Bundle options;
    public Bundle arguments;
}
