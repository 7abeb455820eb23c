/*
 * Value object keyed by a movie id and a nullable image length, with equality, hashing and the
 * string form all derived from both fields.
 */
package unnamed;

public final class MoviePosterData {
    public final long movieId;
    public final Integer imageLength;
    public MoviePosterData(long movieId, Integer imageLength) {
        this.movieId = movieId;
        this.imageLength = imageLength;
    }

    @Override
    public final String toString() {
        return "MoviePosterData(movieId=" + this.movieId + ", imageLength=" + this.imageLength + ")";
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MoviePosterData)) {
            return false;
        }
        MoviePosterData moviePosterData = (MoviePosterData) obj;
        if (this.movieId != moviePosterData.movieId || !Equality.areEqual(this.imageLength, moviePosterData.imageLength)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the 64-bit id into an int by XOR-ing its high and low halves, then multiplies by
        // 31; for example, id 5 gives 155.
        int m = ((int) (this.movieId ^ (this.movieId >>> 32))) * 31;
        // A null length adds 0, so (5, null) hashes to 155, and equal objects get equal hashes.
        return m + (this.imageLength == null ? 0 : this.imageLength.hashCode());
    }
}
