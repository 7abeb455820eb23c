/*
 * A message type registered with BaseMessage under a shared default instance. dispatch serves the
 * runtime's requests by method code.
 */
package unnamed;

public final class ProfileSettings extends BaseMessage {

	private int bitField;

	private boolean active;

	private String name = "";

	private RandomAccessList unknownFields = EmptyLists.EMPTY;

	// Answers the message runtime's requests, selected by method code.
	@Override
	public final Object dispatch(int method) {
		// Codes are shifted down by one. So code 1 returns 1, code 3 the schema, code 4 a new
		// instance, code 5 a builder, code 6 the default instance and code 7 the parser.
		switch (method - 1) {
			case 0:
				return (byte) 1;
			case 2: {
				Object[] objects = {"", "", "", SettingsEntry.class, ""};
				return new SchemaInfo(DEFAULT_INSTANCE, "", objects);
			}
			case 3:
				return new ProfileSettings();
			case 4:
				return new MessageBuilder(DEFAULT_INSTANCE);
			case 5:
				return DEFAULT_INSTANCE;
			case 6: {
				// Double-checked locking on the class, with the volatile parser field, creates
				// only one parser even when threads race.
				Marker13 result = parser;
				if (result == null) {
					synchronized (ProfileSettings.class) {
						result = parser;
						if (result == null) {
							result = new DefaultInstanceParser(DEFAULT_INSTANCE);
							parser = result;
						}
					}
				}
				return result;
			}
			default:
				throw null;
		}
	}

	public final String getName() {
		return name;
	}

	/**
	 * Declared before the static block so that the block registers an initialized instance rather
	 * than null.
	 */
	private static final ProfileSettings DEFAULT_INSTANCE = new ProfileSettings();

	static {
		BaseMessage.registerDefaultInstance(ProfileSettings.class, DEFAULT_INSTANCE);
	}

	private static volatile Marker13 parser;
}
