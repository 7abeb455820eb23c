package unnamed;

import androidx.media3.common.Tracks;

import java.util.Collections;
import java.util.List;

/**
 * One track of an audio or text list of the player's settings (PageListAdapter): the track group
 * it is in, its index there and the name the list shows (media3 PlayerControlView's track
 * information, whose list the project copies). ids are the track indexes a choice of this row
 * selects in its group: the one track.
 */
public final class ListItem4 {
    public final Tracks.Group flags;
    public final int index;
    public final String title;
    public final List<Integer> ids;

    public ListItem4(Tracks tracks, int groupIndex, int trackIndex, String title) {
        this.flags = tracks.getGroups().get(groupIndex);
        this.index = trackIndex;
        this.title = title;
        this.ids = Collections.singletonList(trackIndex);
    }
}
