/*
 * Immutable row for one series in a list: its playlist and category placement, optional ids and
 * poster data, rating and favourite flag. equals compares all sixteen constructor values and
 * leaves out cacheKey, which the constructor builds from id and imageLength. getFormattedRating
 * turns the optional rating into display text.
 */
package unnamed;

import java.util.Arrays;
import java.util.Locale;

public final class SeriesForList {
    public final long id;
    public final long playlistId;
    public final String playlistName;
    /**
     * Boxed fields may be null, and equals and hashCode treat null as a value of its own.
     */
    public final Integer playlistPosition;
    public final Long categoryId;
    public final Integer xcId;
    public final Long stalkerId;
    public final String stalkerType;
    public final String name;
    public final Integer imageLength;
    public final String stalkerPosterUrl;
    public final Float rating;
    public final Long lastModifiedTime;
    public final Integer categoryPositionInPlaylist;
    public final Integer positionInCategory;
    public final Boolean isFavorite;
    /**
     * Derived from id and imageLength; it is not a constructor argument and is not compared by
     * equals.
     */
    public final ItemData cacheKey;

    public SeriesForList(long id, long playlistId, String playlistName, Integer playlistPosition, Long categoryId,
            Integer xcId, Long stalkerId, String stalkerType, String name, Integer imageLength,
            String stalkerPosterUrl, Float rating, Long lastModifiedTime, Integer categoryPositionInPlaylist,
            Integer positionInCategory, Boolean isFavorite) {
        this.id = id;
        this.playlistId = playlistId;
        this.playlistName = playlistName;
        this.playlistPosition = playlistPosition;
        this.categoryId = categoryId;
        this.xcId = xcId;
        this.stalkerId = stalkerId;
        this.stalkerType = stalkerType;
        this.name = name;
        this.imageLength = imageLength;
        this.stalkerPosterUrl = stalkerPosterUrl;
        this.rating = rating;
        this.lastModifiedTime = lastModifiedTime;
        this.categoryPositionInPlaylist = categoryPositionInPlaylist;
        this.positionInCategory = positionInCategory;
        this.isFavorite = isFavorite;
        this.cacheKey = new ItemData(id, imageLength);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // The instanceof check also rejects null, so equals(null) returns false.
        if (!(o instanceof SeriesForList)) {
            return false;
        }
        SeriesForList other = (SeriesForList) o;
        if (id != other.id) {
            return false;
        }
        if (playlistId != other.playlistId) {
            return false;
        }
        // Equality.areEqual is used for reference fields because any of them may be null.
        if (!Equality.areEqual(playlistName, other.playlistName)) {
            return false;
        }
        if (!Equality.areEqual(playlistPosition, other.playlistPosition)) {
            return false;
        }
        if (!Equality.areEqual(categoryId, other.categoryId)) {
            return false;
        }
        if (!Equality.areEqual(xcId, other.xcId)) {
            return false;
        }
        if (!Equality.areEqual(stalkerId, other.stalkerId)) {
            return false;
        }
        if (!Equality.areEqual(stalkerType, other.stalkerType)) {
            return false;
        }
        if (!Equality.areEqual(name, other.name)) {
            return false;
        }
        if (!Equality.areEqual(imageLength, other.imageLength)) {
            return false;
        }
        if (!Equality.areEqual(stalkerPosterUrl, other.stalkerPosterUrl)) {
            return false;
        }
        if (!Equality.areEqual(rating, other.rating)) {
            return false;
        }
        if (!Equality.areEqual(lastModifiedTime, other.lastModifiedTime)) {
            return false;
        }
        if (!Equality.areEqual(categoryPositionInPlaylist, other.categoryPositionInPlaylist)) {
            return false;
        }
        if (!Equality.areEqual(positionInCategory, other.positionInCategory)) {
            return false;
        }
        if (!Equality.areEqual(isFavorite, other.isFavorite)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        long id = this.id;
        long playlistId = this.playlistId;
        // Seeds the 31-multiplier chain with id and playlistId, each folded to an int by XOR of
        // its high and low 32 bits; id 1 and playlistId 2 give (1*31+2)*31 = 1023 before
        // playlistName is combined.
        int result = Strings.combineHash(((int) (id ^ id >>> 32) * 31 + (int) (playlistId ^ playlistId >>> 32)) * 31,
                31, playlistName);
        // Each nullable field adds 0 when null, then the total is multiplied by 31 with int
        // wrap-around. Any field added to equals needs a matching step here so that equal objects
        // hash alike.
        result = (result + (playlistPosition == null ? 0 : playlistPosition.hashCode())) * 31;
        result = (result + (categoryId == null ? 0 : categoryId.hashCode())) * 31;
        result = (result + (xcId == null ? 0 : xcId.hashCode())) * 31;
        result = (result + (stalkerId == null ? 0 : stalkerId.hashCode())) * 31;
        result = Strings.combineHash((result + (stalkerType == null ? 0 : stalkerType.hashCode())) * 31, 31, name);
        result = (result + (imageLength == null ? 0 : imageLength.hashCode())) * 31;
        result = (result + (stalkerPosterUrl == null ? 0 : stalkerPosterUrl.hashCode())) * 31;
        result = (result + (rating == null ? 0 : rating.hashCode())) * 31;
        result = (result + (lastModifiedTime == null ? 0 : lastModifiedTime.hashCode())) * 31;
        result = (result + (categoryPositionInPlaylist == null ? 0 : categoryPositionInPlaylist.hashCode())) * 31;
        result = (result + (positionInCategory == null ? 0 : positionInCategory.hashCode())) * 31;
        // The last field is added without a trailing multiply.
        return result + (isFavorite != null ? isFavorite.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Labels follow the constructor's field order, and cacheKey is not printed.
        StringBuilder builder = StringFormatter.newBuilder(id, "SeriesForList(id=", ", playlistId=");
        StringFormatter.appendLongAndField(builder, playlistId, ", playlistName=", playlistName);
        builder.append(", playlistPosition=");
        builder.append(playlistPosition);
        builder.append(", categoryId=");
        builder.append(categoryId);
        builder.append(", xcId=");
        builder.append(xcId);
        builder.append(", stalkerId=");
        builder.append(stalkerId);
        builder.append(", stalkerType=").append(stalkerType).append(", name=").append(name);
        return builder.append(", imageLength=").append(imageLength).append(", stalkerPosterUrl=").append(stalkerPosterUrl)
                .append(", rating=").append(rating).append(", lastModifiedTime=").append(lastModifiedTime)
                .append(", categoryPositionInPlaylist=").append(categoryPositionInPlaylist).append(", positionInCategory=")
                .append(positionInCategory).append(", isFavorite=").append(isFavorite).append(")").toString();
    }

    /** Rating with one decimal place, or an empty string when there is none. */
    public final String getFormattedRating() {
        Number rating = this.rating;
        if (rating != null) {
            float floatValue = rating.floatValue();
            // Locale.ROOT keeps '.' as the decimal separator whatever the device locale; 8 gives
            // "8.0" and 6.44 gives "6.4". copyOf only builds the one-element varargs array.
            return String.format(Locale.ROOT, "%.1f", Arrays.copyOf(new Object[]{Float.valueOf(floatValue)}, 1));
        }
        return "";
    }
}
