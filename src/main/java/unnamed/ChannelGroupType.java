package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The kind of a channel list: a whole playlist, all channels, favourites or one group.
 * {@link #code} is the stored type of channel_group_options and channel_manual_positions
 * (2 all channels, 3 favourites and 4 groups, as the queries and migrations select them) and the
 * saved last_group_type_id.
 */
public enum ChannelGroupType {
    PLAYLIST(1),
    ALL_CHANNELS(2),
    FAVORITES(3),
    GROUP(4);

    /** Every constant in declaration order, for the look-ups by stored code. */
    public static final List<ChannelGroupType> entries = Collections.unmodifiableList(Arrays.asList(values()));

    public final int code;

    ChannelGroupType(int code) {
        this.code = code;
    }
}
