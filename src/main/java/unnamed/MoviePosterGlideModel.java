/*
 * Wraps a MoviePosterData so that equality, hash and text form of the wrapper all come only from
 * the wrapped poster data, letting two wrappers of equal data act as the same key.
 */
package unnamed;

public final class MoviePosterGlideModel {
    public final MoviePosterData posterData;

    public MoviePosterGlideModel(MoviePosterData posterData) {
        this.posterData = posterData;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof MoviePosterGlideModel)) return false;
        MoviePosterGlideModel that = (MoviePosterGlideModel) other;
        return Equality.areEqual(this.posterData, that.posterData);
    }

    @Override
    public int hashCode() {
        return posterData.hashCode();
    }

    @Override
    public String toString() {
        return "MoviePosterGlideModel(posterData=" + posterData + ")";
    }
}
