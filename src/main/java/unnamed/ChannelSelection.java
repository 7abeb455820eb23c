/*
 * Holds one ApiResponse built from four constructor values. The overrides return the version,
 * return the AesGcmSivParameters as the metadata, and return the Bytes as the source. The config
 * field has no getter here.
 */
package unnamed;

public final class ChannelSelection extends ApiResponse {
    public final TypedWrapper2 config;
    public final AesGcmSivParameters provider;
    public final Bytes resolver;
    public final Integer version;

    public ChannelSelection(AesGcmSivParameters provider, TypedWrapper2 config, Bytes resolver, Integer version) {
        this.provider = provider;
        this.config = config;
        this.resolver = resolver;
        this.version = version;
    }

    @Override // unnamed.ApiResponse
    public final Integer getVersion() {
        return this.version;
    }

    @Override // unnamed.ApiResponse
    public final ConditionProbe getMetadata() {
        return this.provider;
    }

    @Override // unnamed.ApiResponse
    public final Bytes getSource() {
        return this.resolver;
    }
}
