package unnamed;

/**
 * Marks a movie (a row of movies) as deleted at deletedTime; the update writes only that column.
 */
public final class MovieDeletion {
    public final long id;
    public final long deletedTime;

    public MovieDeletion(long id, long deletedTime) {
        this.id = id;
        this.deletedTime = deletedTime;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MovieDeletion)) {
            return false;
        }
        MovieDeletion other = (MovieDeletion) obj;
        return id == other.id && deletedTime == other.deletedTime;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(id) * 31 + Long.hashCode(deletedTime);
    }

    @Override
    public String toString() {
        return "MovieDeletion(id=" + id + ", deletedTime=" + deletedTime + ")";
    }
}
