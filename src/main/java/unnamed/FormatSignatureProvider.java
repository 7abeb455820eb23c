/*
 * Reports a fixed format id for the Ogg seek map it wraps; the map is stored here and not read.
 */
package unnamed;

public final class FormatSignatureProvider implements TypeTagged {
    public final OggSeekMap extractor;

    public FormatSignatureProvider(OggSeekMap oggSeekMap) {
        this.extractor = oggSeekMap;
    }

    @Override
    public final int formatId() {
        return 1718776947;
    }
}
