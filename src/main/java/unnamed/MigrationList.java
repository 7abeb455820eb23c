/*
 * Holds the MeshPart varargs array as passed, in caller order, as the migrations.
 */
package unnamed;

public final class MigrationList {
    public final MeshPart[] migrations;

    public MigrationList(MeshPart... byteOutputArr) {
        this.migrations = byteOutputArr;
    }
}
