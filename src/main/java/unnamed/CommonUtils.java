package unnamed;

import androidx.preference.Preference;

/**
 * Equality and setting helpers of the screens, and the clock offset shared by the media
 * sources (the difference between the server time and elapsed realtime, once known).
 */
public final class CommonUtils {
    /** Guards initialized and elapsedOffset. */
    public static final Object LOCK = new Object();
    public static boolean initialized;
    public static long elapsedOffset;

    private CommonUtils() {
    }

    public static boolean areEqual(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }

    public static boolean isTrue(boolean value) {
        return value;
    }

    /**
     * The group a channel list shows before any was chosen: all channels of every playlist
     * (playlist id 0 matches each playlist shown in all channels).
     */
    public static ChannelGroupData defaultChannelGroup() {
        return new ChannelGroupData(ChannelGroupType.ALL_CHANNELS, 0L, 0L);
    }

    /** Writes the value through its setting's setter. */
    public static Object schedule(Object value, ResultFunction setter) {
        return setter.invoke(value);
    }

    public static void setPreferenceEnabled(Preference preference, boolean enabled) {
        preference.setEnabled(enabled);
    }
}
