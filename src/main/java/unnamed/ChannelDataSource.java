package unnamed;

import java.util.Objects;

/**
 * What a channel's logo is loaded from: the channel (id and name), the lengths of the logo urls
 * that its playlist and its guide channel give (null or 0 when there is none), which of them wins
 * and the guide channel. It is the image loader's model for channel logos, so two equal sources
 * share a cached image, and a change to any of these values loads the logo again.
 */
public final class ChannelDataSource {
    public final long id;
    public final String name;
    public final Integer logoFromPlaylistLength;
    public final Integer logoFromTvgLength;
    public final LogosPriority logosPriority;
    public final Long tvgChannelId;

    public ChannelDataSource(long id, String name, Integer logoFromPlaylistLength, Integer logoFromTvgLength,
                             LogosPriority logosPriority, Long tvgChannelId) {
        this.id = id;
        this.name = name;
        this.logoFromPlaylistLength = logoFromPlaylistLength;
        this.logoFromTvgLength = logoFromTvgLength;
        this.logosPriority = logosPriority;
        this.tvgChannelId = tvgChannelId;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ChannelDataSource)) {
            return false;
        }
        ChannelDataSource other = (ChannelDataSource) obj;
        return id == other.id && Objects.equals(name, other.name)
                && Objects.equals(logoFromPlaylistLength, other.logoFromPlaylistLength)
                && Objects.equals(logoFromTvgLength, other.logoFromTvgLength) && logosPriority == other.logosPriority
                && Objects.equals(tvgChannelId, other.tvgChannelId);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, name, logoFromPlaylistLength, logoFromTvgLength, logosPriority, tvgChannelId);
    }
}
