package unnamed;

/**
 * How catchup (archive) URLs of a playlist or channel are built. The order is the order of the
 * rows of the catchup type screen, which selects its row by ordinal; {@link #code} is the value
 * stored in the catchup_type columns.
 */
public enum CatchupType {
    /** Catchup switched off by the user. */
    NONE(1),
    /** M3U modes "default", "append" and "shift": the playlist's catchup-source template. */
    AUTO(2),
    /** Xtream Codes timeshift URLs (M3U mode "xc"). */
    XTREAM_CODES(3),
    /** Flussonic archive URLs (M3U mode "fs" or "flussonic"). */
    FLUSSONIC(4);

    public final int code;

    CatchupType(int code) {
        this.code = code;
    }
}
