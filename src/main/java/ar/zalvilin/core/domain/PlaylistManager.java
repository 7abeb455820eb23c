package ar.zalvilin.core.domain;

import unnamed.BooleanUtils;

/**
 * What the main screen asks at start: whether the user has accepted the terms of use (nothing is
 * shown or loaded before that), and whether the overlay permission is still to be asked for.
 */
public final class PlaylistManager {

    private PlaylistManager() {
    }

    /**
     * The version of the terms of use the user accepted, 0 on a new install. The terms screen
     * writes 1 when they are accepted and then opens the home screen.
     */
    public static int getPlaylistCount() {
        return ((Number) AppPreferences.acceptedTermsOfUseVersion.read(AppPreferences.propertyDelegates[22],
                AppPreferences.settings)).intValue();
    }

    /** True while the overlay permission is to be asked for at the next start. */
    public static boolean isUpdatePending() {
        return ((Boolean) AppPreferences.checkOverlayPermission.read(AppPreferences.propertyDelegates[6],
                AppPreferences.settings)).booleanValue();
    }

    public static void setUpdatePending(boolean pending) {
        BooleanUtils.write(Boolean.valueOf(pending), new PrefValueWriter(18));
    }
}
