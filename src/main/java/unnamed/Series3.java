/*
 * Immutable record of a series in a playlist, holding catalog ids, display data, playback
 * preferences and timestamps. Equality, hashing and toString cover every constructor field but not
 * lazyDelegate. The raw stalkerJson is parsed on demand through lazyDelegate. copyWithId copies a
 * subset of the fields into a Series2 under a new id.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ar.zalvilin.core.data.network.stalker.VodItem;

public final class Series3 {
    
    /**
     * Primary id. copyWithId replaces only this value and keeps the other fields it copies.
     */
    public final long id;
    
    /**
     * Compared and hashed like id, but copyWithId does not copy it.
     */
    public final long playlistId;
    
    @Nullable
    public final Long categoryId;
    
    @Nullable
    public final Integer xcId;
    
    @Nullable
    public final Long stalkerId;
    
    /**
     * Raw text that parseStalkerItem hands to VodItem.parse; a null value goes to the parser as
     * is.
     */
    @Nullable
    public final String stalkerJson;
    
    /**
     * The name of the series
     */
    @NonNull
    public final String name;
    
    @Nullable
    public final String image;
    
    @Nullable
    public final Float rating;
    
    @Nullable
    public final Long lastModifiedTime;
    
    @Nullable
    public final Integer positionInCategory;
    
    @Nullable
    public final TrackSelection audioTrackSelection;
    
    @Nullable
    public final TrackSelection videoTrackSelection;
    
    @Nullable
    public final TrackSelection closedCaptionsSelection;
    
    /**
     * Non-null: hashCode calls its hashCode directly, and equals compares it by reference.
     */
    @NonNull
    public final DisplayMode displayMode;
    
    @Nullable
    public final Integer audioOffset;
    
    /**
     * Has three states: null, true and false. Null hashes as 0, while Boolean.TRUE hashes as 1231
     * and Boolean.FALSE as 1237.
     */
    @Nullable
    public final Boolean isFavorite;
    
    @Nullable
    public final Long lastTurnOnTime;
    
    @Nullable
    public final Integer lastEpisodeXcId;
    
    @Nullable
    public final Long deletedTime;
    
    /**
     * Stores every argument as given, with no checks. The nullness annotations are not enforced
     * here, so a null name or displayMode only fails later, when hashCode dereferences it.
     */
    public Series3(
        long id,
        long playlistId,
        @Nullable Long categoryId,
        @Nullable Integer xcId,
        @Nullable Long stalkerId,
        @Nullable String stalkerJson,
        @NonNull String name,
        @Nullable String image,
        @Nullable Float rating,
        @Nullable Long lastModifiedTime,
        @Nullable Integer positionInCategory,
        @Nullable TrackSelection audioTrackSelection,
        @Nullable TrackSelection videoTrackSelection,
        @Nullable TrackSelection closedCaptionsSelection,
        @NonNull DisplayMode displayMode,
        @Nullable Integer audioOffset,
        @Nullable Boolean isFavorite,
        @Nullable Long lastTurnOnTime,
        @Nullable Integer lastEpisodeXcId,
        @Nullable Long deletedTime
    ) {
        this.id = id;
        this.playlistId = playlistId;
        this.categoryId = categoryId;
        this.xcId = xcId;
        this.stalkerId = stalkerId;
        this.stalkerJson = stalkerJson;
        this.name = name;
        this.image = image;
        this.rating = rating;
        this.lastModifiedTime = lastModifiedTime;
        this.positionInCategory = positionInCategory;
        this.audioTrackSelection = audioTrackSelection;
        this.videoTrackSelection = videoTrackSelection;
        this.closedCaptionsSelection = closedCaptionsSelection;
        this.displayMode = displayMode;
        this.audioOffset = audioOffset;
        this.isFavorite = isFavorite;
        this.lastTurnOnTime = lastTurnOnTime;
        this.lastEpisodeXcId = lastEpisodeXcId;
        this.deletedTime = deletedTime;
    }
    
    /**
     * Java runs this initializer before the constructor body, so stalkerJson is still unset at
     * this point. It works because the method reference reads stalkerJson only when the delegate
     * later calls it.
     */
    public final SynchronizedLazyImpl lazyDelegate = new SynchronizedLazyImpl(this::parseStalkerItem);

    private Object parseStalkerItem() {
        VodItem item = VodItem.DEFAULT;
        // Parses the series' stalkerJson; failures from the parser reach the caller
        // through getValue.
        return VodItem.parse(this.stalkerJson);
    }
    
    /**
     * Builds a Series2 from the given id plus categoryId, xcId, stalkerJson, name, image, rating,
     * lastModifiedTime, positionInCategory and deletedTime. It does not carry over playlistId,
     * stalkerId, the track selections, displayMode, audioOffset, isFavorite, lastTurnOnTime or
     * lastEpisodeXcId.
     */
    public Series2 copyWithId(long id) {
        return new Series2(
            id,
            this.categoryId,
            this.xcId,
            this.stalkerJson,
            this.name,
            this.image,
            this.rating,
            this.lastModifiedTime,
            this.positionInCategory,
            this.deletedTime
        );
    }
    
    @Override
    public boolean equals( Object other){
        if(this == other) return true;
        // instanceof also rejects null, so equals(null) returns false.
        if (!(other instanceof Series3)) {
            return false;
        }
        Series3 other2 = (Series3) other;
        // Primitives compare with ==, nullable wrappers and objects through Equality.areEqual, and
        // displayMode by reference. The lazy delegate is left out, so two series that match field
        // for field stay equal whether or not either one has parsed its JSON.
        return this.id == other2.id && this.playlistId == other2.playlistId && Equality.areEqual(this.categoryId, other2.categoryId) && Equality.areEqual(this.xcId, other2.xcId) && Equality.areEqual(this.stalkerId, other2.stalkerId) && Equality.areEqual(this.stalkerJson, other2.stalkerJson) && Equality.areEqual(this.name, other2.name) && Equality.areEqual(this.image, other2.image) && Equality.areEqual(this.rating, other2.rating) && Equality.areEqual(this.lastModifiedTime, other2.lastModifiedTime) && Equality.areEqual(this.positionInCategory, other2.positionInCategory) && Equality.areEqual(this.audioTrackSelection, other2.audioTrackSelection) && Equality.areEqual(this.videoTrackSelection,other2.videoTrackSelection) && Equality.areEqual(this.closedCaptionsSelection, other2.closedCaptionsSelection) && this.displayMode == other2.displayMode && Equality.areEqual(this.audioOffset, other2.audioOffset) && Equality.areEqual(this.isFavorite, other2.isFavorite) && Equality.areEqual(this.lastTurnOnTime, other2.lastTurnOnTime) && Equality.areEqual(this.lastEpisodeXcId, other2.lastEpisodeXcId) && Equality.areEqual(this.deletedTime, other2.deletedTime);
    }
    
    @Override
    public int hashCode() {
        // Starts at 0 and folds each field in constructor order with multiplier 31, using 0 for
        // null. For example, id 5 alone gives 5, and playlistId 2 then makes 31 * 5 + 2 = 157.
        int hash = 0;
        // Each long field folds its high and low halves with XOR, the same result Long.hashCode
        // gives.
        hash = 31 * hash + (int) (this.id ^ (this.id >>> 32));
        hash = 31 * hash + (int) (this.playlistId ^ (this.playlistId >>> 32));
        hash = 31 * hash + ((this.categoryId == null) ? 0 : this.categoryId.hashCode());
        hash = 31 * hash + ((this.xcId == null) ? 0 : this.xcId.hashCode());
        hash = 31 * hash + ((this.stalkerId == null) ? 0 : this.stalkerId.hashCode());
        hash = 31 * hash + ((this.stalkerJson == null) ? 0 : this.stalkerJson.hashCode());
        // name is hashed without a null check and relies on its @NonNull contract.
        hash = 31 * hash + this.name.hashCode();
        hash = 31 * hash + ((this.image == null) ? 0 : this.image.hashCode());
        hash = 31 * hash + ((this.rating == null) ? 0 : this.rating.hashCode());
        hash = 31 * hash + ((this.lastModifiedTime == null) ? 0 : this.lastModifiedTime.hashCode());
        hash = 31 * hash + ((this.positionInCategory == null) ? 0 : this.positionInCategory.hashCode());
        hash = 31 * hash + ((this.audioTrackSelection == null) ? 0 : this.audioTrackSelection.hashCode());
        hash = 31 * hash + ((this.videoTrackSelection == null) ? 0 : this.videoTrackSelection.hashCode());
        hash = 31 * hash + ((this.closedCaptionsSelection == null) ? 0 : this.closedCaptionsSelection.hashCode());
        hash = 31 * hash + this.displayMode.hashCode();
        hash = 31 * hash + ((this.audioOffset == null) ? 0 : this.audioOffset.hashCode());
        hash = 31 * hash + ((this.isFavorite == null) ? 0 : this.isFavorite.hashCode());
        hash = 31 * hash + ((this.lastTurnOnTime == null) ? 0 : this.lastTurnOnTime.hashCode());
        hash = 31 * hash + ((this.lastEpisodeXcId == null) ? 0 : this.lastEpisodeXcId.hashCode());
        hash = 31 * hash + ((this.deletedTime == null) ? 0 : this.deletedTime.hashCode());
        return hash;
    }
    
    @Override
    public String toString() {
        // The output is labeled "Series(" rather than with the class name, then lists every field
        // in constructor order.
        StringBuilder stringBuilder = new StringBuilder("Series(");
        stringBuilder.append("id=");
        stringBuilder.append(this.id);
        stringBuilder.append(", playlistId=");
        stringBuilder.append(this.playlistId);
        stringBuilder.append(", categoryId=");
        stringBuilder.append(this.categoryId);
        stringBuilder.append(", xcId=");
        stringBuilder.append(this.xcId);
        stringBuilder.append(", stalkerId=");
        stringBuilder.append(this.stalkerId);
        stringBuilder.append(", stalkerJson=");
        stringBuilder.append(this.stalkerJson);
        stringBuilder.append(", name=");
        stringBuilder.append(this.name);
        stringBuilder.append(", image=");
        stringBuilder.append(this.image);
        stringBuilder.append(", rating=");
        stringBuilder.append(this.rating);
        stringBuilder.append(", lastModifiedTime=");
        stringBuilder.append(this.lastModifiedTime);
        stringBuilder.append(", positionInCategory=");
        stringBuilder.append(this.positionInCategory);
        stringBuilder.append(", audioTrackSelection=");
        stringBuilder.append(this.audioTrackSelection);
        stringBuilder.append(", videoTrackSelection=");
        stringBuilder.append(this.videoTrackSelection);
        stringBuilder.append(", closedCaptionsSelection=");
        stringBuilder.append(this.closedCaptionsSelection);
        stringBuilder.append(", displayMode=");
        stringBuilder.append(this.displayMode);
        stringBuilder.append(", audioOffset=");
        stringBuilder.append(this.audioOffset);
        stringBuilder.append(", isFavorite=");
        stringBuilder.append(this.isFavorite);
        stringBuilder.append(", lastTurnOnTime=");
        stringBuilder.append(this.lastTurnOnTime);
        stringBuilder.append(", lastEpisodeXcId=");
        stringBuilder.append(this.lastEpisodeXcId);
        stringBuilder.append(", deletedTime=");
        stringBuilder.append(this.deletedTime);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }
}
