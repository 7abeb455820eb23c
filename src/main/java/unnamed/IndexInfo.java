/*
 * Describes a database index by name, uniqueness, column list and per-column sort orders. Equality
 * treats a name starting with index_ as matching any other such name when the other parts agree.
 * Missing orders are filled with ASC for each column, and hashCode gives all such names one fixed
 * value so it stays consistent with equals.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class IndexInfo {
    public final String name;
    public final boolean unique;
    public final List columns;
    public List orders;

    public IndexInfo(String str, boolean z, List list, List list2) {
        this.name = str;
        this.unique = z;
        this.columns = list;
        this.orders = list2;
        // An empty order list means every column is ascending; e.g. columns [a, b] with no orders
        // get [ASC, ASC], so this index equals one that lists ASC explicitly.
        if (list2.isEmpty()) {
            int size = list.size();
            ArrayList arrayList = new ArrayList(size);
            for (int i = 0; i < size; i++) {
                arrayList.add("ASC");
            }
            this.orders = arrayList;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof IndexInfo)) {
            return false;
        }
        String str = ((IndexInfo) obj).name;
        IndexInfo indexInfo = (IndexInfo) obj;
        // Uniqueness, columns and orders must all match before names are considered.
        if (this.unique != indexInfo.unique || !this.columns.equals(indexInfo.columns) || !Equality.areEqual(this.orders, indexInfo.orders)) {
            return false;
        }
        String str2 = this.name;
        // Generated index names are treated as equal to each other
        if (StringChecks.startsWith(str2, "index_", false)) {
            return StringChecks.startsWith(str, "index_", false);
        }
        return str2.equals(str);
    }

    @Override
    public final int hashCode() {
        int iHashCode;
        String str = this.name;
        // Names starting with index_ share one fixed hash, since equals treats them as
        // interchangeable.
        if (StringChecks.startsWith(str, "index_", false)) {
            iHashCode = -1184239155;
        } else {
            iHashCode = str.hashCode();
        }
        return this.orders.hashCode() + HashUtils.combine(((iHashCode * 31) + (this.unique ? 1 : 0)) * 31, 31, this.columns);
    }

    @Override
    public final String toString() {
        String strJoinToString = TextIndents.wrapText(CollectionUtils.joinToString(this.columns, ",", null, null, null, 62)).concat(TextIndents.wrapText("},"));
        String strJoinToString2 = TextIndents.wrapText(CollectionUtils.joinToString(this.orders, ",", null, null, null, 62)).concat(TextIndents.wrapText(" }"));
        return TextIndents.wrapText(TextIndents.trimMargin("\n                |Index {\n                |   name = '" + this.name + "',\n                |   unique = '" + this.unique + "',\n                |   columns = {" + strJoinToString + "\n                |   orders = {" + strJoinToString2 + "\n                |}\n            "));
    }
}
