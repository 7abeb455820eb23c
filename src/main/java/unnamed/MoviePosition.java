/*
 * Holds a movie id and that movie's position within its category as an immutable value; equals and
 * hashCode both use exactly these two fields, so equal objects always hash alike.
 */
package unnamed;

/**
 * The new position of a movie within its category; the update writes only that column.
 */
public final class MoviePosition {
    public final long id;
    public final int positionInCategory;

    public MoviePosition(long id, int positionInCategory) {
        this.id = id;
        this.positionInCategory = positionInCategory;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MoviePosition)) {
            return false;
        }
        MoviePosition other = (MoviePosition) obj;
        return id == other.id && positionInCategory == other.positionInCategory;
    }

    @Override
    public int hashCode() {
        // Folds the id into an int, then mixes in the position: id 2, position 5 gives 2 * 31 + 5
        // = 67.
        return Long.hashCode(id) * 31 + positionInCategory;
    }

    @Override
    public String toString() {
        return "MoviePosition(id=" + id + ", positionInCategory=" + positionInCategory + ")";
    }
}
