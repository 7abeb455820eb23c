package unnamed;

public final class Companion {

    /**
     * Always returns the one shared serializer: SessionData's serial form (SessionData, whose
     * companion this is, is its one user; EpisodesRowItemSerializer was its name here).
     */
    public final SessionData$$serializer serializer() {
        return SessionData$$serializer.INSTANCE;
    }
}
