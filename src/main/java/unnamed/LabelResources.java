/*
 * Holds two public static tables read by index: an array of strings and an array of string
 * resource ids, 33 entries each. The class is abstract and has no methods, so the arrays are its
 * whole content. Changing the order or length of one array without the other pairs entries wrongly
 * from that point on.
 */
package unnamed;

import com.jkqyt.tivi.R;

public abstract class LabelResources {
    public static final String[] placeholders = {"", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", ""};
    /**
     * The ids are boxed with Integer.valueOf to fit an Integer[]. They are listed in lookup order,
     * not sorted, so an entry's position, not its id value, decides which label an index gets.
     */
    public static final Integer[] labelIds = {Integer.valueOf(R.string.str0319), Integer.valueOf(R.string.str031d), Integer.valueOf(R.string.str0301), Integer.valueOf(R.string.str0307), Integer.valueOf(R.string.str0303), Integer.valueOf(R.string.str0317), Integer.valueOf(R.string.str0305), Integer.valueOf(R.string.str0300), Integer.valueOf(R.string.str030b), Integer.valueOf(R.string.str030c), Integer.valueOf(R.string.str030d), Integer.valueOf(R.string.str030a), Integer.valueOf(R.string.str0302), Integer.valueOf(R.string.str030e), Integer.valueOf(R.string.str030f), Integer.valueOf(R.string.str0310), Integer.valueOf(R.string.str0311), Integer.valueOf(R.string.str0315), Integer.valueOf(R.string.str0316), Integer.valueOf(R.string.str0314), Integer.valueOf(R.string.str0304), Integer.valueOf(R.string.str0318), Integer.valueOf(R.string.str031c), Integer.valueOf(R.string.str031a), Integer.valueOf(R.string.str0308), Integer.valueOf(R.string.str02fe), Integer.valueOf(R.string.str0312), Integer.valueOf(R.string.str0313), Integer.valueOf(R.string.str031b), Integer.valueOf(R.string.str0306), Integer.valueOf(R.string.str0309), Integer.valueOf(R.string.str02fd), Integer.valueOf(R.string.str02ff)};
}
