/*
 * Timed entry that also carries an index name and a copied column list.
 */
package unnamed;

import java.util.List;

public final class ItemWithList extends TimedEntry {
    public final String indexName;
    public final Defaults3 columnList;

    public ItemWithList(String str, long j, long j2, String str2, String str3) {
        // Builds a root entry: no parent, empty index name, zero and -1 for the leading numeric
        // fields, no group, a false flag and an empty column list.
        this(str, null, "", 0L, -1, -9223372036854775807L, null, str2, str3, j, j2, false, ImmutableArrayList.EMPTY);
    }

    public ItemWithList(String str, ItemWithList parent, String indexName, long j, int i, long j2, ItemGroup2 itemGroup2, String str2, String str3, long j3, long j4, boolean z, List columns) {
        super(str, parent, j, i, j2, itemGroup2, str2, str3, j3, j4, z);
        this.indexName = indexName;
        this.columnList = Defaults3.copyOf(columns);
    }
}
