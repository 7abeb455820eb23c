/*
 * Holds one season's name and its episode list as a value, so two rows with equal fields are equal
 * and hash alike. The two diff hooks split a row's identity, which is the season name, from its
 * content, which is the episode list, so a list differ can tell a changed season from a new one.
 */
package unnamed;

import java.util.List;

/**
 * Model for an episodes group (season) with its list of episodes.
 */
public final class EpisodesRowItem extends DiffItem {
    public final String seasonName;
    public final List episodes;

    public EpisodesRowItem(String seasonName, List episodes) {
        super();
        this.seasonName = seasonName;
        this.episodes = episodes;
    }

    /**
     * A precondition here and in hashCode and areContentsTheSame: episodes must not be null,
     * because each of them calls a method on it.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof EpisodesRowItem)) return false;
        EpisodesRowItem that = (EpisodesRowItem) other;
        if (!Equality.areEqual(this.seasonName, that.seasonName)) return false;
        if (!this.episodes.equals(that.episodes)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // seasonName must not be null here, since its hashCode is called directly. The hash is 31
        // times the name hash plus the list hash.
        int hash = this.seasonName.hashCode() * 31;
        hash = hash + this.episodes.hashCode();
        return hash;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("EpisodesRowItem(seasonName=");
        sb.append(this.seasonName);
        sb.append(", episodes=");
        sb.append(this.episodes);
        sb.append(')');
        return sb.toString();
    }

    /**
     * Two rows with the same seasonName but different episodes count as the same item here, but
     * areContentsTheSame returns false for them, so the row is updated rather than replaced.
     */
    @Override
    public final boolean areItemsTheSame(DiffItem other) {
        if (!(other instanceof EpisodesRowItem)) return false;
        EpisodesRowItem that = (EpisodesRowItem) other;
        return Equality.areEqual(this.seasonName, that.seasonName);
    }

    @Override
    public final boolean areContentsTheSame(DiffItem other) {
        if (!(other instanceof EpisodesRowItem)) return false;
        EpisodesRowItem that = (EpisodesRowItem) other;
        return this.episodes.equals(that.episodes);
    }
}
