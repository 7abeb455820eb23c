package unnamed;

public final class MigrationList {
    public final ByteOutput[] migrations;

    /**
     * Keeps the varargs array itself, so a caller's later changes show here.
     */
    public MigrationList(ByteOutput... byteOutputArr) {
        this.migrations = byteOutputArr;
    }
}
