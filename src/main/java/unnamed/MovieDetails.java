/*
 * Immutable value record for one movie's details, with value equality across all fifteen instance
 * fields. equals and hashCode read the fields in the same order, so two instances built from the
 * same values compare equal and hash alike. toString renders them in that order as
 * "MovieDetails(isLoaded=..., movieId=..., ...)". Nullable fields are compared through
 * Equality.areEqual and hash as 0 when null. rating is the exception: it is dereferenced directly
 * in equals.
 */
package unnamed;

public final class MovieDetails {
    public final String backdropUrl;
    public final String cast;
    public final String description;
    public final String director;
    /**
     * Boxed, so it may be null. A null duration is equal to another null and contributes 0 to the
     * hash.
     */
    public final Integer durationSec;
    public final long movieId;
    public final String name;
    public final String posterUrl;
    public final String rating;
    /**
     * Part of equality. A loaded record and an unloaded record with otherwise identical data are
     * not equal.
     */
    public final boolean isLoaded;
    public final String xcContainerExtension;
    /**
     * Boxed and nullable like durationSec. Null is compared and hashed as its own value.
     */
    public final Integer xcId;
    public final String genre;
    public final String year;
    public final String youtubeTrailer;
    public static final CodecFlag DEFAULT = new CodecFlag(1);

    public MovieDetails(boolean isLoaded, long movieId, Integer xcId, String xcContainerExtension, String name, String posterUrl, String backdropUrl, String year, Integer durationSec, String rating, String genre, String cast, String director, String description, String youtubeTrailer) {
        this.isLoaded = isLoaded;
        this.movieId = movieId;
        this.xcId = xcId;
        this.xcContainerExtension = xcContainerExtension;
        this.name = name;
        this.posterUrl = posterUrl;
        this.backdropUrl = backdropUrl;
        this.year = year;
        this.durationSec = durationSec;
        this.rating = rating;
        this.genre = genre;
        this.cast = cast;
        this.director = director;
        this.description = description;
        this.youtubeTrailer = youtubeTrailer;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MovieDetails)) {
            return false;
        }
        MovieDetails movieDetails = (MovieDetails) obj;
        // rating is compared with equals rather than Equality.areEqual, so this comparison needs a
        // non-null rating on the receiver.
        return this.isLoaded == movieDetails.isLoaded && this.movieId == movieDetails.movieId && Equality.areEqual(this.xcId, movieDetails.xcId) && Equality.areEqual(this.xcContainerExtension, movieDetails.xcContainerExtension) && Equality.areEqual(this.name, movieDetails.name) && Equality.areEqual(this.posterUrl, movieDetails.posterUrl) && Equality.areEqual(this.backdropUrl, movieDetails.backdropUrl) && Equality.areEqual(this.year, movieDetails.year) && Equality.areEqual(this.durationSec, movieDetails.durationSec) && this.rating.equals(movieDetails.rating) && Equality.areEqual(this.genre, movieDetails.genre) && Equality.areEqual(this.cast, movieDetails.cast) && Equality.areEqual(this.director, movieDetails.director) && Equality.areEqual(this.description, movieDetails.description) && Equality.areEqual(this.youtubeTrailer, movieDetails.youtubeTrailer);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        int trailerHash = 0;
        long movieId = this.movieId;
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false. The long id is
        // folded like Long.hashCode, by xoring its two halves. For example, isLoaded=true with
        // movieId=5 gives (1231*31+5)*31 = 1183146. An id of 2^32+1 folds to 0.
        int loadedAndIdHash = (((this.isLoaded ? 1231 : 1237) * 31) + ((int) (movieId ^ (movieId >>> 32)))) * 31;
        Integer xcId = this.xcId;
        // Each following step adds one field's hash (0 for null) and multiplies by 31 before the
        // next field.
        int xcIdHash = (loadedAndIdHash + (xcId == null ? 0 : xcId.hashCode())) * 31;
        String xcContainerExtension = this.xcContainerExtension;
        int extensionHash = (xcIdHash + (xcContainerExtension == null ? 0 : xcContainerExtension.hashCode())) * 31;
        String name = this.name;
        int nameHash = (extensionHash + (name == null ? 0 : name.hashCode())) * 31;
        String posterUrl = this.posterUrl;
        int posterHash = (nameHash + (posterUrl == null ? 0 : posterUrl.hashCode())) * 31;
        String backdropUrl = this.backdropUrl;
        int backdropHash = (posterHash + (backdropUrl == null ? 0 : backdropUrl.hashCode())) * 31;
        String year = this.year;
        int yearHash = (backdropHash + (year == null ? 0 : year.hashCode())) * 31;
        Integer durationSec = this.durationSec;
        // rating is combined through Strings.combineHash with the running value and 31, not
        // through a null check.
        int ratingHash = Strings.combineHash((yearHash + (durationSec == null ? 0 : durationSec.hashCode())) * 31, 31, this.rating);
        String genre = this.genre;
        int genreHash = (ratingHash + (genre == null ? 0 : genre.hashCode())) * 31;
        String cast = this.cast;
        int castHash = (genreHash + (cast == null ? 0 : cast.hashCode())) * 31;
        String director = this.director;
        int directorHash = (castHash + (director == null ? 0 : director.hashCode())) * 31;
        String description = this.description;
        int descriptionHash = (directorHash + (description == null ? 0 : description.hashCode())) * 31;
        String youtubeTrailer = this.youtubeTrailer;
        if (youtubeTrailer != null) {
            trailerHash = youtubeTrailer.hashCode();
        }
        // The last field, youtubeTrailer, is added without a trailing multiplication by 31.
        return descriptionHash + trailerHash;
    }

    @Override // java.lang.Object
    public final String toString() {
        // Fields are appended in constructor order. The Strings and StringBuilders helpers add the
        // remaining labelled values and the closing parenthesis.
        StringBuilder sb = new StringBuilder("MovieDetails(isLoaded=");
        sb.append(this.isLoaded);
        sb.append(", movieId=");
        sb.append(this.movieId);
        sb.append(", xcId=");
        sb.append(this.xcId);
        sb.append(", xcContainerExtension=");
        sb.append(this.xcContainerExtension);
        Strings.appendPairs(sb, ", name=", this.name, ", posterUrl=", this.posterUrl);
        Strings.appendPairs(sb, ", backdropUrl=", this.backdropUrl, ", year=", this.year);
        sb.append(", durationSec=");
        sb.append(this.durationSec);
        sb.append(", rating=");
        sb.append(this.rating);
        Strings.appendPairs(sb, ", genre=", this.genre, ", cast=", this.cast);
        Strings.appendPairs(sb, ", director=", this.director, ", description=", this.description);
        return StringBuilders.build(sb, ", youtubeTrailer=", this.youtubeTrailer, ")");
    }
}
