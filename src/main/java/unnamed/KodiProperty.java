package unnamed;

/**
 * One #KODIPROP line of an M3U playlist: key is the number M3uParser gives the property
 * (1 licence type, 2 licence key, 3 manifest type, 4 stream headers), value its text.
 */
public final class KodiProperty {
    public final int key;
    public final String value;

    public KodiProperty(int key, String value) {
        this.key = key;
        this.value = value;
    }
}
