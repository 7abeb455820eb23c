/*
 * Value object pairing a series category id with the time it was deleted. Two instances are equal
 * only when both fields match. hashCode folds each long's high and low halves together, so equal
 * objects hash alike.
 */
package unnamed;

public final class DeletedSeriesCategory {
    public final long deletedTime;
    public final long id;

    public DeletedSeriesCategory(long id, long deletedTime) {
        this.id = id;
        this.deletedTime = deletedTime;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DeletedSeriesCategory)) {
            return false;
        }
        DeletedSeriesCategory deletedSeriesCategory = (DeletedSeriesCategory) obj;
        return this.id == deletedSeriesCategory.id && this.deletedTime == deletedSeriesCategory.deletedTime;
    }

    @Override
    public final int hashCode() {
        long j = this.id;
        long j2 = this.deletedTime;
        return ((int) (j ^ (j >>> 32))) * 31 + ((int) ((j2 >>> 32) ^ j2));
    }

    @Override
    public final String toString() {
        // The label printed here is SeriesCategoryToDelete, not the class name.
        StringBuilder sb = new StringBuilder("SeriesCategoryToDelete(id=");
        sb.append(this.id);
        sb.append(", deletedTime=");
        sb.append(this.deletedTime);
        sb.append(')');
        return sb.toString();
    }
}
