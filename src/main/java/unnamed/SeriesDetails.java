/*
 * Holds one series' details: a loaded flag, an id, an optional xcId, text fields such as name,
 * year and rating, and a map from season to episodes. equals, hashCode and toString each cover all
 * fourteen fields, so two instances with the same contents count as the same value in sets and
 * maps.
 */
package unnamed;

import java.util.Map;

public final class SeriesDetails {
    public final boolean isLoaded;
    public final long seriesId;
    /**
     * Nullable; a null value hashes as 0 and compares equal to another null.
     */
    public final Integer xcId;
    public final String name;
    public final String posterUrl;
    public final String backdropUrl;
    public final String year;
    /**
     * Must be non-null for equals to work; see the note in equals.
     */
    public final String rating;
    public final String genre;
    public final String cast;
    public final String director;
    public final String description;
    public final String youtubeTrailer;
    /**
     * A raw Map keyed by season; equals and hashCode use the map's contents, not its identity.
     */
    public final Map seasonToEpisodesMap;
    public static final CodecFlag EMPTY_SPEC = new CodecFlag(7);

    public SeriesDetails(boolean z, long j, Integer num, String str, String str2, String str3, String str4, String str5, String str6, String str7, String str8, String str9, String str10, Map map) {
        this.isLoaded = z;
        this.seriesId = j;
        this.xcId = num;
        this.name = str;
        this.posterUrl = str2;
        this.backdropUrl = str3;
        this.year = str4;
        this.rating = str5;
        this.genre = str6;
        this.cast = str7;
        this.director = str8;
        this.description = str9;
        this.youtubeTrailer = str10;
        this.seasonToEpisodesMap = map;
    }

    /**
     * The identity check returns true at once. Otherwise every field must match, and nullable
     * fields go through Equality.areEqual, which treats two nulls as equal.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            // rating alone is compared with rating.equals. If every earlier field matches and this
            // object's rating is null, equals throws NullPointerException; only the other object's
            // rating may be null.
            return (obj instanceof SeriesDetails) && this.isLoaded == ((SeriesDetails) obj).isLoaded && this.seriesId == ((SeriesDetails) obj).seriesId && Equality.areEqual(this.xcId, ((SeriesDetails) obj).xcId) && Equality.areEqual(this.name, ((SeriesDetails) obj).name) && Equality.areEqual(this.posterUrl, ((SeriesDetails) obj).posterUrl) && Equality.areEqual(this.backdropUrl, ((SeriesDetails) obj).backdropUrl) && Equality.areEqual(this.year, ((SeriesDetails) obj).year) && this.rating.equals(((SeriesDetails) obj).rating) && Equality.areEqual(this.genre, ((SeriesDetails) obj).genre) && Equality.areEqual(this.cast, ((SeriesDetails) obj).cast) && Equality.areEqual(this.director, ((SeriesDetails) obj).director) && Equality.areEqual(this.description, ((SeriesDetails) obj).description) && Equality.areEqual(this.youtubeTrailer, ((SeriesDetails) obj).youtubeTrailer) && Equality.areEqual(this.seasonToEpisodesMap, ((SeriesDetails) obj).seasonToEpisodesMap);
        }
        return true;
    }

    /**
     * Multiplies by 31 and adds each field in declaration order, with a null field adding 0. Every
     * field compared in equals is hashed, so equal objects always get equal hashes.
     */
    @Override
    public final int hashCode() {
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false.
        int i = (this.isLoaded ? 1231 : 1237) * 31;
        long j = this.seriesId;
        Integer num = this.xcId;
        // The long id is folded into an int by XOR of its high and low halves, as Long.hashCode
        // does. Example: isLoaded true, seriesId 5 and xcId null give (38161 + 5) * 31 + 0 =
        // 1183146, then 36677526 after the next times 31, before name is added.
        int hashCode = (((i + ((int) (j ^ (j >>> 32)))) * 31) + (num == null ? 0 : num.hashCode())) * 31;
        String str = this.name;
        int hashCode2 = (hashCode + (str == null ? 0 : str.hashCode())) * 31;
        String str2 = this.posterUrl;
        int hashCode3 = (hashCode2 + (str2 == null ? 0 : str2.hashCode())) * 31;
        String str3 = this.backdropUrl;
        int hashCode4 = (hashCode3 + (str3 == null ? 0 : str3.hashCode())) * 31;
        String str4 = this.year;
        // rating is mixed in by Strings.combineHash.
        int hash = Strings.combineHash((hashCode4 + (str4 == null ? 0 : str4.hashCode())) * 31, 31, this.rating);
        String str5 = this.genre;
        int hashCode5 = (hash + (str5 == null ? 0 : str5.hashCode())) * 31;
        String str6 = this.cast;
        int hashCode6 = (hashCode5 + (str6 == null ? 0 : str6.hashCode())) * 31;
        String str7 = this.director;
        int hashCode7 = (hashCode6 + (str7 == null ? 0 : str7.hashCode())) * 31;
        String str8 = this.description;
        int hashCode8 = (hashCode7 + (str8 == null ? 0 : str8.hashCode())) * 31;
        String str9 = this.youtubeTrailer;
        int hashCode9 = (hashCode8 + (str9 == null ? 0 : str9.hashCode())) * 31;
        Map map = this.seasonToEpisodesMap;
        return hashCode9 + (map != null ? map.hashCode() : 0);
    }

    /**
     * Prints SeriesDetails(...) with each field as name=value in declaration order, and null
     * fields as "null".
     */
    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("SeriesDetails(isLoaded=");
        sb.append(this.isLoaded);
        sb.append(", seriesId=");
        sb.append(this.seriesId);
        sb.append(", xcId=");
        sb.append(this.xcId);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(", posterUrl=");
        sb.append(this.posterUrl);
        sb.append(", backdropUrl=");
        sb.append(this.backdropUrl);
        sb.append(", year=");
        sb.append(this.year);
        sb.append(", rating=");
        sb.append(this.rating);
        sb.append(", genre=");
        sb.append(this.genre);
        sb.append(", cast=");
        sb.append(this.cast);
        sb.append(", director=");
        sb.append(this.director);
        sb.append(", description=");
        sb.append(this.description);
        sb.append(", youtubeTrailer=");
        sb.append(this.youtubeTrailer);
        sb.append(", seasonToEpisodesMap=");
        sb.append(this.seasonToEpisodesMap);
        sb.append(')');
        return sb.toString();
    }
}
