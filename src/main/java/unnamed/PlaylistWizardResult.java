package unnamed;

import android.app.Activity;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

/**
 * The playlist wizard's answer to the playlists screen, which marked before starting it that the
 * playlist it adds is to be selected (selectedPlaylistId Long.MAX_VALUE). A wizard left without
 * adding one drops the mark, so the next refresh selects nothing.
 */
public final class PlaylistWizardResult implements ActivityResultCallback<ActivityResult> {
    public final PlaylistsSettingsFragment screen;

    public PlaylistWizardResult(PlaylistsSettingsFragment screen) {
        this.screen = screen;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        if (result.getResultCode() != Activity.RESULT_OK && screen.selectedPlaylistId == Long.MAX_VALUE) {
            screen.selectedPlaylistId = 0;
        }
    }
}
