package unnamed;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.Display;
import android.view.Window;
import android.view.WindowManager;

/**
 * Switches the display's refresh rate to suit the frame rate of the video being played, when the
 * "switchScreenRefreshRate" setting is on, and back to the mode in force before the first switch
 * when playback stops. The mode to go back to survives the activity's recreation.
 */
public final class RefreshRateSwitcher {
    private final Activity activity;
    /** The display the activity's window is on. */
    public final Display display;
    /** Display mode id before the first switch; 0 while nothing is switched. */
    private int originalModeId;

    public RefreshRateSwitcher(Activity activity) {
        this.activity = activity;
        this.display = activity.getWindowManager().getDefaultDisplay();
    }

    /**
     * The player at index reports its video's frame rate. A rate of 0 or less (no video) goes
     * back to the original mode. The mode chosen has the current resolution and the lowest
     * refresh rate that is a whole multiple of the frame rate (24 fps: 24 Hz, else 48 Hz...).
     */
    public void onScaleChanged(int index, float frameRate) {
        if (Build.VERSION.SDK_INT < 23 || !AppSettings.INSTANCE.getSwitchScreenRefreshRate()) {
            return;
        }
        if (frameRate <= 0f) {
            stop();
            return;
        }
        Display.Mode current = this.display.getMode();
        Display.Mode best = null;
        for (Display.Mode mode : this.display.getSupportedModes()) {
            if (mode.getPhysicalWidth() != current.getPhysicalWidth()
                    || mode.getPhysicalHeight() != current.getPhysicalHeight()) {
                continue;
            }
            float ratio = mode.getRefreshRate() / frameRate;
            if (Math.abs(ratio - Math.round(ratio)) > 0.01f || Math.round(ratio) < 1) {
                continue;
            }
            if (best == null || mode.getRefreshRate() < best.getRefreshRate()) {
                best = mode;
            }
        }
        if (best == null || best.getModeId() == current.getModeId()) {
            return;
        }
        if (this.originalModeId == 0) {
            this.originalModeId = current.getModeId();
        }
        setPreferredMode(best.getModeId());
    }

    /** Goes back to the mode in force before the first switch. */
    public void stop() {
        if (this.originalModeId != 0) {
            setPreferredMode(this.originalModeId);
            this.originalModeId = 0;
        }
    }

    public Parcelable saveState() {
        Bundle state = new Bundle();
        state.putInt("original_mode_id", this.originalModeId);
        return state;
    }

    public void restoreState(Parcelable state) {
        if (state instanceof Bundle) {
            this.originalModeId = ((Bundle) state).getInt("original_mode_id");
        }
    }

    private void setPreferredMode(int modeId) {
        if (Build.VERSION.SDK_INT < 23) {
            return;
        }
        Window window = this.activity.getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.preferredDisplayModeId = modeId;
        window.setAttributes(attributes);
    }
}
