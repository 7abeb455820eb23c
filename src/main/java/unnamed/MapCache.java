/*
 * Wraps a public HashMap; the int constructor creates an empty map for every argument value, while
 * the no-argument constructor leaves map null.
 */
package unnamed;

import java.util.HashMap;

public final class MapCache {

    public HashMap map;

    public MapCache(int i) {
        switch (i) {
            case 2:
                this.map = new HashMap();
                break;
            case 3:
                this.map = new HashMap();
                break;
            default:
                this.map = new HashMap();
                break;
        }
    }

    public MapCache() {
    }
}
