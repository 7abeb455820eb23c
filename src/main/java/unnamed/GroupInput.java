package unnamed;

import androidx.collection.MutableScatterMap;

import java.util.ArrayList;
import java.util.List;

/**
 * The stored movies of a playlist sync (items, the playlist's type as key) with the lazy indexes
 * that PlaylistGrouper builds over them: cachedMap by url, cachedIntMap by stream id. built is set
 * once the name index has been made. PlaylistSnapshot is the sync's view of it.
 */
public abstract class GroupInput {
    public final Object key;
    public final List items;
    public boolean built;
    public Object cachedMap;
    public Object cachedIntMap;

    protected GroupInput(Object key, List items) {
        this.key = key;
        this.items = items;
    }

    /**
     * Adds movie to the name index: a name first maps to the movie, then to a list once a second
     * one comes (as PlaylistCache.addEntry does for channels).
     */
    public static void addMovie(MutableScatterMap map, Movie movie) {
        String key = movie.name;
        Object existing = map.get(key);
        if (existing == null) {
            map.set(key, movie);
        } else if (existing instanceof Movie) {
            map.set(key, ListUtils.arrayListOf(new Movie[]{(Movie) existing, movie}));
        } else if (existing instanceof ArrayList) {
            ((ArrayList) existing).add(movie);
        }
    }
}
