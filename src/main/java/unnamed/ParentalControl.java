package unnamed;

/**
 * The parental control rules the screens ask before they open a protected part: which parts need
 * the PIN (the "requirePinFor..." settings), and whether the PIN is asked at this moment (parental
 * control is on, and no unlock falls inside the "don't require the PIN after unlocking" window).
 */
public final class ParentalControl {
    /**
     * The windows of the "dontRequirePinAfterUnlocking" choices, in minutes, by the stored value:
     * never, 15 minutes, 30 minutes, 1, 2, 4 and 8 hours.
     */
    private static final int[] UNLOCK_WINDOW_MINUTES = {0, 15, 30, 60, 120, 240, 480};

    private ParentalControl() {
    }

    /**
     * Whether a part asks for the PIN: 1 settings, 2 playlists, 3 TV guide, 4 group options,
     * 5 channel options. Any other part asks for none.
     */
    public static boolean hasFlag(int part) {
        AppSettings settings = AppSettings.INSTANCE;
        switch (part) {
            case 1:
                return settings.getRequirePinForSettings();
            case 2:
                return settings.getRequirePinForPlaylists();
            case 3:
                return settings.getRequirePinForTvGuide();
            case 4:
                return settings.getRequirePinForGroupOptions();
            case 5:
                return settings.getRequirePinForChannelOptions();
            default:
                return false;
        }
    }

    /**
     * Whether the PIN is asked now. After an unlock it is not asked again while the chosen window
     * lasts; with "dontRequireForChannelsOnly" that holds for channels only, so other parts
     * (forChannel false) ask again at once.
     */
    public static boolean isPinEnabled(boolean forChannel) {
        AppSettings settings = AppSettings.INSTANCE;
        if (!settings.isParentalControlsEnabled()) {
            return false;
        }
        int choice = settings.getDontRequirePinAfterUnlocking();
        long window = choice > 0 && choice < UNLOCK_WINDOW_MINUTES.length ? UNLOCK_WINDOW_MINUTES[choice] * 60000L : 0L;
        if (window > 0 && (forChannel || !settings.getDontRequireForChannelsOnly())) {
            long sinceUnlock = System.currentTimeMillis() - AppSettings.longSetting199Pref.get();
            if (sinceUnlock >= 0 && sinceUnlock < window) {
                return false;
            }
        }
        return true;
    }
}
