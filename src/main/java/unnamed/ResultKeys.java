/*
 * Three string flags with distinct fixed ids, each built from the same integer-flag server config
 * with an empty string as the third argument.
 */
package unnamed;

public final class ResultKeys {
	public static final StringFlag primaryKey;
	public static final StringFlag secondaryKey;
	public static final StringFlag tertiaryKey;

	static {
		ServerFlagConfig flag = (ServerFlagConfig) ServerTokenFlags.INT_FLAG.config;
		primaryKey = new StringFlag("45761323", flag, "");
		secondaryKey = new StringFlag("45762029", flag, "");
		tertiaryKey = new StringFlag("45762030", flag, "");
	}
}
