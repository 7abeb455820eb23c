package unnamed;

/**
 * Marks a movie category (a row of movie_categories) as deleted at deletedTime; the update writes only that column.
 */
public final class MovieCategoryDeletion {
    public final long id;
    public final long deletedTime;

    public MovieCategoryDeletion(long id, long deletedTime) {
        this.id = id;
        this.deletedTime = deletedTime;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MovieCategoryDeletion)) {
            return false;
        }
        MovieCategoryDeletion other = (MovieCategoryDeletion) obj;
        return id == other.id && deletedTime == other.deletedTime;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(id) * 31 + Long.hashCode(deletedTime);
    }

    @Override
    public String toString() {
        return "MovieCategoryDeletion(id=" + id + ", deletedTime=" + deletedTime + ")";
    }
}
