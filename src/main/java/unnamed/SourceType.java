package unnamed;

/**
 * Where a TV guide source comes from: an XMLTV file (stored type 1, which the source count
 * selects) or a Stalker portal's own guide.
 */
public enum SourceType {
    XMLTV(1),
    STALKER_PORTAL(2);

    public final int code;

    SourceType(int code) {
        this.code = code;
    }
}
