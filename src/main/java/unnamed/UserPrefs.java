/*
 * Message type holding a title and a summary string on top of BaseMessage. dynamicMethod answers
 * the base class's numbered requests with a new instance, a wrapper, schema info, the shared
 * default instance or a lazily built parser. The default instance is registered when the class
 * loads.
 */
package unnamed;

public final class UserPrefs
        extends BaseMessage

{

	public UserPrefs() {
		this.title_ = "";
		this.summary_ = "";
	}

	@Override
	public final Object dynamicMethod(int method) {
		// Operation codes are 1-based; codes without a case are unsupported.
		switch (method - 1) {
			case 3: {
				return new UserPrefs();
			}
			case 4: {
				return new WrappedItemAdapter(DEFAULT_INSTANCE);
			}
			case 2: {
				Object[] objects = new Object[]{
						"",
						"",
						""
				};
				String info =
						"";
				return new MessageInfo(
						DEFAULT_INSTANCE,
						info, objects);
			}
			case 5: {
				return DEFAULT_INSTANCE;
			}
			// PARSER is volatile, so this double-checked lock builds at most one parser across
			// threads, and later calls skip the lock.
			case 6: {
				Marker13 parser = PARSER;
				if (parser == null) {
					synchronized (UserPrefs.class) {
						parser = PARSER;
						if (parser == null) {
							parser =
									new MessageParser(DEFAULT_INSTANCE);
							PARSER = parser;
						}
					}
				}
				return parser;
			}
			case 0: {
				return (byte) 1;
			}
		}
		// throw null raises a NullPointerException for any code without a case.
		throw null;
	}


	private static final UserPrefs DEFAULT_INSTANCE = new UserPrefs();

	static {
		registerDefaultInstance(
				UserPrefs.class, DEFAULT_INSTANCE
		);
	}


	public final String getTitle() {
		return title_;
	}

	private String title_;

	private String summary_;

	private int bitField;

	private volatile static Marker13 PARSER;
}
