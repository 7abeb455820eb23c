package unnamed;

import java.util.List;

/**
 * What HlsPlaylistTask's kind 0 answers: the chosen group, the listing key it wants and that
 * listing's items once loaded for that key (null before); EMPTY while no group is chosen.
 */
public final class GroupSelection {
    public static final GroupSelection EMPTY = new GroupSelection(null, null, null);

    public final ChannelGroupRef group;
    public final Object key;
    public final List items;

    public GroupSelection(ChannelGroupRef group, Object key, List items) {
        this.group = group;
        this.key = key;
        this.items = items;
    }
}
