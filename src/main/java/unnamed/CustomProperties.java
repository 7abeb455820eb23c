package unnamed;

/**
 * A track's format as MediaChecks.pickMp4MimeType reads it (a copy of an extractor's internal track
 * holder with no public counterpart). No file held it; reading from that caller: the track's
 * sample MIME type.
 */
public final class CustomProperties {
    public final String mimeType;

    public CustomProperties(String mimeType) {
        this.mimeType = mimeType;
    }
}
