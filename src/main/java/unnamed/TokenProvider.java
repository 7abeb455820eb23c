/*
 * Works as a small factory keyed by type. getData switches on the int chosen at construction and
 * returns a size limit, typeface, control point, path interpolator or, by default, an epoch-second
 * timestamp. Case 4 instead starts work and returns the unit value, and case 16 always throws.
 */
package unnamed;

import android.graphics.Typeface;
import android.view.animation.PathInterpolator;

import androidx.work.Worker;

import java.time.LocalDate;
import java.time.ZoneId;

public final class TokenProvider implements ObjectProvider {
    /**
     * Fixed at construction; any value outside 0 to 16 reaches the default branch.
     */
    public final int type;

    public TokenProvider(int i) {
        this.type = i;
    }

    /**
     * The worker argument is not stored; this constructor only selects type 16, so getData on such
     * an instance always throws.
     */
    public TokenProvider(Worker worker) {
        this.type = 16;
    }

    @Override // unnamed.ObjectProvider
    public final Object getData() {
        switch (this.type) {
            case 0:
                // Cases 0 to 3 build a new SizeLimit on every call.
                return new SizeLimit(100, 9);
            case 1:
                return new SizeLimit(1000, 8);
            case 2:
                return new SizeLimit(100, 7);
            case 3:
                return new SizeLimit(100, 6);
            case 4:
                // Starts a database refresh task and marks the repository inactive before
                // returning UnitValue.INSTANCE.
                CoroutineLauncher.launch(new DatabaseRefreshTask(2, null, 27));
                PlaylistRepository playlistRepository = PlaylistRepository.INSTANCE;
                PlaylistRepository.setActive(false);
                return UnitValue.INSTANCE;
            case 5:
                return Typeface.create("sans-serif", 0);
            case 6:
                return new ControlPoint(0.0f, 0.0f);
            case 7:
                return new ControlPoint(0.0f, 1.0f);
            case 8:
                return Typeface.create("sans-serif-medium", 0);
            case 9:
                return Typeface.create("sans-serif-condensed", 0);
            case 10:
                // PathInterpolator takes two cubic Bezier control points (x1, y1, x2, y2), with
                // the curve fixed at (0,0) and (1,1).
                return new PathInterpolator(0.2f, 0.0f, 0.0f, 1.0f);
            case 11:
                return new PathInterpolator(0.3f, 0.0f, 1.0f, 1.0f);
            case 12:
                return new PathInterpolator(0.0f, 0.0f, 0.0f, 1.0f);
            case 13:
                return new PathInterpolator(0.0f, 0.0f, 1.0f, 1.0f);
            case 14:
                return new ControlPoint(0.2f, 0.0f);
            case 15:
                return new ControlPoint(0.3f, 1.0f);
            case 16:
                throw new IllegalStateException("Expedited WorkRequests require a Worker to provide an implementation for `getForegroundInfo()`");
            default:
                // Midnight of a fixed day is taken in the device's default zone, so the returned
                // second count differs between zones.
                return LocalDate.of(2026, 7, 22).atStartOfDay(ZoneId.systemDefault()).toEpochSecond();
        }
    }
}
