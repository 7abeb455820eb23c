/*
 * Immutable value describing one series episode, with equality and hashing over its five
 * constructor fields. For Stalker episodes the episode number is computed from the id on first
 * request and kept in a lazy holder. Non-Stalker episodes report no episode number.
 */
package unnamed;

public final class EpisodeDetails {

    public final boolean isStalker;
    public final Integer xcId;
    public final String xcContainerExtension;
    public final String name;
    public final String posterUrl;
    public final SynchronizedLazyImpl stateHolder;

    public EpisodeDetails(boolean z, Integer num, String str, String str2, String str3) {
        this.isStalker = z;
        this.xcId = num;
        this.xcContainerExtension = str;
        this.name = str2;
        this.posterUrl = str3;
        // The lazy holder runs stalkerEpisodeNumber once, on the first getValue call, and later
        // calls return the stored result.
        this.stateHolder = new SynchronizedLazyImpl(this::stalkerEpisodeNumber);
    }

    /** The container extension its link is built with (PlaybackSuspendLambda reads it as key). */
    public final String getKey() {
        return this.xcContainerExtension;
    }

    private Object stalkerEpisodeNumber() {
        // Keeps the id's last five decimal digits, so xcId 1234567 gives 34567 and 42 stays 42. A
        // Stalker episode must therefore carry a non-null xcId.
        return this.isStalker ? Integer.valueOf(this.xcId.intValue() % 100000) : null;
    }

    /** The episode's id as SeriesRepository matches the last played one: its xcId. */
    public final Integer getId() {
        return this.xcId;
    }

    /** The title shown for the episode: its name. */
    public final String getTitle() {
        return this.name;
    }

    /** The episode's number as the lazy holder gives it; null for non-Stalker episodes. */
    public final Integer getEpisodeNumber() {
        return (Integer) this.stateHolder.getValue();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof EpisodeDetails) {
            EpisodeDetails episodeDetails = (EpisodeDetails) obj;
            // Name is compared with equals rather than the null-tolerant helper, so name is
            // expected to be non-null. The lazy episode number is left out because it follows from
            // isStalker and xcId.
            return this.isStalker == episodeDetails.isStalker && Equality.areEqual(this.xcId, episodeDetails.xcId) && Equality.areEqual(this.xcContainerExtension, episodeDetails.xcContainerExtension) && this.name.equals(episodeDetails.name) && Equality.areEqual(this.posterUrl, episodeDetails.posterUrl);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false. Each later field
        // is added and then multiplied by 31, and null fields count as 0.
        int i = (this.isStalker ? 1231 : 1237) * 31;
        Integer num = this.xcId;
        int iHashCode = (i + (num == null ? 0 : num.hashCode())) * 31;
        String str = this.xcContainerExtension;
        int iCombineHash = Strings.combineHash((iHashCode + (str == null ? 0 : str.hashCode())) * 31, 31, this.name);
        String str2 = this.posterUrl;
        return iCombineHash + (str2 != null ? str2.hashCode() : 0);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("EpisodeDetails(isStalker=");
        sb.append(this.isStalker);
        sb.append(", xcId=");
        sb.append(this.xcId);
        sb.append(", xcContainerExtension=");
        Strings.appendPairs(sb, this.xcContainerExtension, ", name=", this.name, ", posterUrl=");
        return StringFormatter.finish(sb, this.posterUrl, ")");
    }

    public final Integer getXcId() {
        return this.xcId;
    }

    public final String getXcContainerExtension() {
        return this.xcContainerExtension;
    }

}
