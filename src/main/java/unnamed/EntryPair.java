/*
 * Immutable pair of MigrationList references with a depth. same is true only when both slots hold
 * the very same object, compared by reference rather than equals.
 */
package unnamed;

public final class EntryPair {
    public final MigrationList first;
    public final MigrationList second;
    public final boolean same;
    public final int depth;

    public EntryPair(MigrationList migrationList, MigrationList migrationList2, int i) {
        this.first = migrationList;
        this.second = migrationList2;
        this.depth = i;
        this.same = migrationList == migrationList2;
    }
}
