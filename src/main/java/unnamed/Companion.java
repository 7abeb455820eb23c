package unnamed;

public final class Companion {

    /**
     * Always returns the one shared EpisodesRowItem serializer.
     */
    public final Serializer serializer() {
        return EpisodesRowItemSerializer.INSTANCE;
    }
}
