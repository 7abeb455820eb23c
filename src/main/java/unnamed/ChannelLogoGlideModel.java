package unnamed;

/**
 * Image model of a channel logo: the channel's logo data, from which the loader picks the
 * playlist's or the TV guide's logo.
 */
public final class ChannelLogoGlideModel {
    public final ChannelDataSource uri;

    public ChannelLogoGlideModel(ChannelDataSource uri) {
        this.uri = uri;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ChannelLogoGlideModel)) return false;
        return this.uri.equals(((ChannelLogoGlideModel) other).uri);
    }

    @Override
    public int hashCode() {
        return uri.hashCode();
    }

    @Override
    public String toString() {
        return "ChannelLogoGlideModel(channel=" + uri + ")";
    }
}
